/*
 * Handles touch on a card in a hand row. touchDown records where the card was grabbed and where it
 * stood, publishes it in the shared Card.dragging and locks the other cards. touchUp plays the
 * card if it has not moved; otherwise it reorders the shared cardRow vector by the card's new x
 * position and has owner lay the row out again. CardDragListener shares the same row and moves the
 * card between the two calls.
 */
package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import java.util.Iterator;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.game.screen.TablePlayScreen;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.screens.phom.PhomScreen;
import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;
import dalrivio.coup.gamebaichamnet.screens.tienlen.TienlenSoloScreen;

class CardInputListener extends InputListener {

    final Card owner;

    private final Card card;

    private final Vector cardRow;

    private final Stage stage;

    CardInputListener(Card card, Card card1, Vector vector, Stage stage1) {
        owner = card;
        this.card = card1;
        cardRow = vector;
        stage = stage1;
    }

    /**
     * Returning true makes scene2d deliver the matching touchUp to this listener. originX and
     * originY give touchUp its reference point for tap detection and reordering.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.touchX = x;
        owner.touchY = y;
        owner.originX = card.getX();
        owner.originY = card.getY();
        card.dragState = 2;
        Card.dragging = card;
        for (Iterator<Card> iterator = cardRow.iterator(); iterator.hasNext();) {
            Card card1 = iterator.next();
            if (card1 != card) {
                card1.setTouchable(Touchable.disabled);
            }
        }
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        float apx = card.getX();
        float apy = owner.originX;
        // Uses exact float equality on both axes, so any drag that left the card even slightly
        // displaced takes the reorder branch instead.
        if (apx == apy && owner.originY == card.getY()) {
            // card was not moved: treat as a tap and play it
            for (Iterator<Card> iterator = cardRow.iterator(); iterator.hasNext();) {
                Card card1 = iterator.next();
                card1.setTouchable(Touchable.enabled);
            }

            // In game 17 the card goes to the avatar of TablePlayScreen's player, in games 19 and 7
            // to TienlenSoloScreen's, in game 4 to PhomScreen's at its own drop point, otherwise to
            // SamLocScreen's. The others use the SamLocScreen drop point.
            if(GameState.currentGameId == 17)
            {
                owner.playCard(TablePlayScreen.selfPlayer.avatar, SamLocScreen.dropX, SamLocScreen.dropY);
            }
            else if(GameState.currentGameId == 19 || GameState.currentGameId == 7)
            {
                owner.playCard(TienlenSoloScreen.mySeat.avatar, SamLocScreen.dropX, SamLocScreen.dropY);
            }
            else if(GameState.currentGameId == 4)
            {
                owner.playCard(PhomScreen.selfPlayer.avatar, PhomScreen.dropX, PhomScreen.dropY);
            }
            else
            {
                owner.playCard(SamLocScreen.selfPlayer.avatar, SamLocScreen.dropX, SamLocScreen.dropY);
            }
        } else if (!card.locked && card.dragState == 2) {
            // Align.center centres the origin.
            card.setOrigin(Align.center);
            // A single-card row cannot be reordered, so the drag only selects the card.
            if(cardRow.size() != 1) {
                // Each pass tests whether the card's x now lies between slot and slot+1. Every
                // reorder removes the card, reinserts Card.dragging (which touchDown set to this
                // card) and returns. If no branch returns, the row order stays unchanged.
                for(int slot = 0; slot < cardRow.size()-1; ++slot) {
                    ((Card) cardRow.get(slot)).setOrigin(Align.center);
                    ((Card) cardRow.get(slot+1)).setOrigin(Align.center);
                    // A horizontal move shorter than Card.snapDistance counts as no reorder. It is
                    // tested on the first pass, before any slot comparison.
                    if (Math.abs(card.getX() - owner.originX) < Card.snapDistance) {
                        owner.layoutCards(stage, cardRow);
                        return;
                    }

                    if (card == cardRow.get(cardRow.size() - 1)) { // dragged card is the last in the row
                        if (card.getX() > owner.originX) {
                            // A last card dragged to the right of its own place slides back over
                            // 0.2 seconds. The loop does not return here.
                            card.addAction(Actions.moveTo(owner.originX, owner.originY, 0.2F));
                            owner.layoutCards(stage, cardRow);

                        } else if (card.getX() < ((Card) cardRow.get(0)).getX()) {
                            cardRow.remove(card);
                            cardRow.insertElementAt(Card.dragging, 0);
                            owner.layoutCards(stage, cardRow);
                            return;
                        } else if (((Card) cardRow.get(slot)).getX() < card.getX() && card.getX() < ((Card) cardRow.get(slot + 1)).getX()) {
                            cardRow.remove(card);
                            // Removing the last card shifts no earlier index, so slot+1 lands
                            // right after cardRow[slot]: A,B,C,D with D dropped between A and B
                            // becomes A,D,B,C.
                            cardRow.insertElementAt(Card.dragging, slot+1);
                            owner.layoutCards(stage, cardRow);
                            return;
                        }

                    } else if (card == cardRow.get(0)) { // first card from row
                        if (card.getX() < owner.originX) {
                            card.addAction(Actions.moveTo(owner.originX, owner.originY, 0.2F));
                            owner.layoutCards(stage, cardRow);
                            return;
                        } else if (((Card) cardRow.get(cardRow.size() - 1)).getX() < card.getX()) {
                            // Appending before removing works because Vector.remove(Object) drops
                            // the first occurrence, the original at index 0, and leaves the
                            // appended copy at the end.
                            cardRow.add(Card.dragging);
                            cardRow.remove(card);
                            owner.layoutCards(stage, cardRow);
                            return;
                        } else if (((Card) cardRow.get(slot)).getX() < card.getX() && card.getX() < ((Card) cardRow.get(slot + 1)).getX()) {
                            cardRow.remove(card);
                            // Removing index 0 shifts every card down one, so inserting at slot
                            // places the card between the old slot and slot+1: A,B,C,D with A
                            // dropped between C and D becomes B,C,A,D.
                            cardRow.insertElementAt(Card.dragging, slot);
                            owner.layoutCards(stage, cardRow);
                            return;
                        }

                    } else { // inner cards
                        if (((Card) cardRow.get(slot)).getX() < card.getX() && card.getX() < ((Card) cardRow.get(slot + 1)).getX()) {
                            // When the card sits after slot, removing it leaves slot and slot+1 in
                            // place, so it goes in at slot+1. When it sits before slot, removal
                            // shifts both down one, so slot is the right index: A,B,C,D,E with B
                            // dropped between D and E becomes A,C,D,B,E.
                            if (cardRow.indexOf(card) > slot) {
                                cardRow.remove(card);
                                cardRow.insertElementAt(Card.dragging, slot + 1);
                            } else {
                                cardRow.remove(card);
                                cardRow.insertElementAt(Card.dragging, slot);
                            }

                            owner.layoutCards(stage, cardRow);
                            return;
                        } else if (((Card) cardRow.get(cardRow.size() - 1)).getX() < card.getX()) {
                            cardRow.add(Card.dragging);
                            cardRow.remove(card);
                            owner.layoutCards(stage, cardRow);
                            return;
                        } else if (card.getX() <= ((Card) cardRow.get(0)).getX()) {
                            cardRow.remove(card);
                            cardRow.insertElementAt(Card.dragging, 0);
                            owner.layoutCards(stage, cardRow);
                            return;
                        }
                    }
                }

            }else{
                owner.selectCard(1);
            }


        }
    }
}
