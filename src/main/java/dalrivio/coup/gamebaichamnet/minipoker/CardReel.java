/*
 * Animates one card column of the mini poker board: it fills a scrolling table with five random
 * cards, and each animated spin appends the target card, scrolls the column forward, holds, then
 * scrolls back. act drives the motion frame by frame through phase, moving every card down by the
 * current scrollOffset and wrapping cards that pass below the pane back to the top. An animated
 * spin must run before markResult, because markResult reads the card that setSelectedCard creates.
 * The reel spun with showResult 5 switches ChatManager to STATE_SHOWRESULT when it stops.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.SnapshotArray;

import java.util.ArrayList;
import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.dragon.GlowEffect;

public class CardReel extends Group {

    /**
     * Card number from the last spin; markResult looks for it among the result values.
     */
    private int targetValue = 0;
    /**
     * These offsets and the speed are copied from ChatManager.spinConfig on each animated spin;
     * phase 1 runs until scrollOffset reaches stopOffset, and phase -1 runs until it falls to
     * returnOffset.
     */
    private int returnOffset = 0;
    private int stopOffset = 0;
    private int scrollOffset = 0;
    /**
     * Number of act calls phase 0 waits before scrolling back.
     */
    private int holdTicks = 0;
    private float scrollSpeed = 1.0f;
    // 1 scrolls forward, 0 holds, -1 scrolls back
    private int phase = 1;
    private float elapsed = 0;
    private CardActor card;
    private ScrollPane scrollPane;
    private boolean spinning = false;
    /**
     * Set by the first refreshCards, which builds the table and pane; later calls only rebuild the
     * rows.
     */
    private boolean loaded = false;
    /**
     * True only when the latest spin had showResult 5.
     */
    private boolean showResultAfter = false;
    private Table cardTable;
    private Vector<Actor> cardActors;

    public CardReel() {
        cardTable = new Table();
        cardActors = new Vector<>();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (spinning) {
            // Counts act calls, not seconds, so holdTicks is measured in frames.
            elapsed++;
            switch (phase) {
                case 1:
                    // scroll forward up to the stop offset
                    scrollOffset += scrollSpeed;
                    if (scrollOffset >= stopOffset) {
                        phase = 0;
                        // Resetting elapsed here makes the hold start counting at the stop, not at
                        // the spin.
                        elapsed = 0;
                    }
                    break;
                case 0:
                    // wait to do the second action
                    if (elapsed > holdTicks) {
                        phase = -1;
                    }
                    break;
                case -1:
                    // return to the target card
                    scrollOffset -= scrollSpeed;
                    if (scrollOffset <= returnOffset) {
                        phase = 0;
                        spinning = false;
                        // Only the reel whose spin had showResult 5 moves ChatManager to the
                        // result state.
                        if (showResultAfter) {
                            ChatManager.getInstance().state = GameState.STATE_SHOWRESULT;
                            ChatManager.getInstance().resultReady = true;
                        }

                    }
                    break;

            }

            // Each frame moves every card down by the whole current offset, so the offset works as
            // a per-frame speed and the column keeps sliding while phase 0 holds.
            for (Actor actor : cardActors) {
                actor.setPosition(actor.getX(), actor.getY() - scrollOffset);
                // A card below y -170 is moved up by the table height. For example, with a table
                // 1000 high, a card at -180 goes to 820, so the column loops.
                if (actor.getY() < -170.0f) {
                    actor.setPosition(0, cardTable.getHeight() + actor.getY());
                }

            }
        }
    }

    /**
     * The first call builds the five-card column and the fading pane. Later calls drop the table's
     * first card and re-add the rest undimmed, so, together with the card setSelectedCard appends,
     * the column holds a rolling set of cards.
     */
    private void refreshCards(boolean hasEffect) {
        if (!loaded) {
            loaded = true;
            for (Actor actor : getChildren()) {
                if (actor instanceof CardActor) {
                    // Removal runs as an action, so these actors leave on a later act rather than
                    // during this loop over the children.
                    actor.addAction(Actions.removeActor(actor));
                }
            }
            for (int value : drawCards()) {
                CardActor card = createCard(value);
                cardTable.add(card);
                cardTable.row();
                cardActors.add(card);
            }
            Table container = new Table();
            // 1 << 1 is Align.top, which pins the column to the top of the pane's content.
            container.add(cardTable).align(1 << 1);
            scrollPane = new ScrollPane(container, Assets.SkinHolder.skin);
            scrollPane.setTouchable(Touchable.enabled);
            scrollPane.setWidth(155);
            scrollPane.setHeight(210);
            scrollPane.setPosition(0, 0);
            scrollPane.setVisible(true);
            scrollPane.layout();

            // Starting at alpha 0 lets the alpha action fade the pane in over 0.8 seconds.
            scrollPane.getColor().a = 0f;
            scrollPane.setScrollPercentY(0.25f);
            scrollPane.addAction(Actions.alpha(1f, 0.8f));
            addActor(scrollPane);
        } else {

            cardActors.clear();
            SnapshotArray<Actor> cards = cardTable.getChildren();
            for (int i = 0; i < cards.size; i++) {
                // Index 0 is skipped, so the oldest card leaves the column.
                if (i > 0) {
                    cardActors.add(cards.get(i));
                }
            }

            // reset drops the table's cells so the kept cards can be re-added in order, one per
            // row.
            cardTable.reset();
            // Only CardActor instances go into cardTable, so the cast holds; undimming clears the
            // marks left by the previous markResult.
            for (Actor x : cardActors) {
                Actor actor = x;
                ((CardActor) actor).setDimmed(false);
                cardTable.add(actor);
                cardTable.row();
            }
        }
    }

    /**
     * showResult 0 only rebuilds the column, with no motion. Any other value also appends the
     * target card and starts the animation, and 5 also marks this reel as the one that ends the
     * round.
     */
    public void spin(int value, float showResult) {
        targetValue = value;

        if (showResult == 0.0f) {
            refreshCards(false);
        } else {
            refreshCards(true);
            setSelectedCard(value);
        }

        if (showResult == 0.0f) {
            spinning = false;
        } else {
            // When getPending is true, the fast set of offsets, hold and speed from spinConfig is
            // used.
            if (ChatManager.getInstance().getSettings().getPending()) {
                scrollOffset = ChatManager.spinConfig.fastScrollOffset;
                stopOffset = ChatManager.spinConfig.fastStopOffset;
                holdTicks = ChatManager.spinConfig.fastHoldTicks;
                scrollSpeed = ChatManager.spinConfig.fastScrollSpeed;
                returnOffset = ChatManager.spinConfig.fastReturnOffset;
            } else {
                scrollOffset = ChatManager.spinConfig.scrollOffset;
                stopOffset = ChatManager.spinConfig.stopOffset;
                holdTicks = ChatManager.spinConfig.holdTicks;
                scrollSpeed = ChatManager.spinConfig.scrollSpeed;
                returnOffset = ChatManager.spinConfig.returnOffset;
            }
            phase = 1;
            spinning = true;
        }
        if (showResult == 5.0f) {
            showResultAfter = true;
        } else {
            showResultAfter = false;
        }
    }

    /**
     * Dims this reel's target card unless targetValue occurs in values. For example, target 12
     * with values {3, 12, 20, 41, 52} stays lit.
     */
    public void markResult(int[] values) {
        card.setDimmed(true);
        for (int value : values) {
            if (targetValue == value) {
                card.setDimmed(false);
            }
        }
    }

    /**
     * Clears actions on every child, the pane's fade-in included, so the pane is made opaque, and
     * removes GlowEffect actors before the target card is appended.
     */
    private void setSelectedCard(int value) {
        for (Actor actor : getChildren()) {
            actor.clearActions();
            if (actor instanceof GlowEffect) {
                actor.addAction(Actions.removeActor(actor));
            }
        }

        scrollPane.getColor().a = 1f;
        // markResult dims or lights this card; adding it to cardActors makes act scroll it with
        // the rest.
        card = createCard(value);
        cardTable.add(card);
        cardActors.add(card);
    }

    /**
     * Loads image card_<index> into a 150 by 215 card drawn at 0.73 scale.
     */
    public CardActor createCard(int index) {
        Image front = Assets.loadImage("card_" + index);
        CardActor card = new CardActor(front, 150, 215, index);
        card.setVisible(true);
        card.setScale(0.73f);
        return card;
    }

    /**
     * Takes the first five of a shuffled deck, so the five values are distinct and within 1 to 52.
     */
    public int[] drawCards() {
        int[] cards = new int[5];

        ArrayList<Integer> deck = shuffleDeck();
        for (int i = 0; i < 5; i++) {
            cards[i] = deck.get(i).intValue();
        }

        return cards;
    }

    /**
     * Fills std with 1..52, then 52 times moves a random element to deck and removes it from std,
     * so deck ends as a permutation of 1..52.
     */
    public ArrayList<Integer> shuffleDeck() {
        ArrayList<Integer> deck = new ArrayList<>();
        ArrayList<Integer> std = new ArrayList<>();

        for (int i = 0; i < 52; i++) {
            std.add(i, Integer.valueOf(i + 1));
        }

        for (int i = 0; i < 52; i++) {
            int idx = moveRandomItem(std, deck);
            std.remove(idx);
        }

        return deck;
    }

    /**
     * Rounds a scaled random number to an index from 0 to size - 1, appends that element to to,
     * and returns the index so the caller removes it from from; with one element left the index is
     * 0.
     */
    public int moveRandomItem(ArrayList<Integer> from, ArrayList<Integer> to) {
        int idx = (int) Math.round((from.size() - 1) * Math.random());
        to.add(from.get(idx));
        return idx;
    }
}
