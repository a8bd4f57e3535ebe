/*
 * Builds the 52 face cards as hidden children of this group and stores each at the array index
 * equal to its card id. It then reveals a card on request, by number or by numeric string, and it
 * can also make back-only cards that are not stored in the array.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class CardDeck extends Group {
    public LiengCard[] cards = new LiengCard[53];

    public CardDeck() {
        this.initCards();
    }

    public void initCards() {
        this.cards = new LiengCard[53];

        // slot 0 stays empty; card ids run from 1 to 52
        for(int i = 1; i < 53; ++i) {
            Image face = Assets.loadImage("card_" + i);
            Image back = Assets.loadImage("bg-card-back");
            LiengCard card = new LiengCard(face, back, 214, 280, i);
            card.setVisible(false);
            this.cards[i] = card;
            this.addActor(card);
        }

    }

    /**
     * Precondition: value is in 0..52. Slot 0 is never filled, so showCard(0) returns null, and a
     * larger value throws ArrayIndexOutOfBoundsException.
     */
    public LiengCard showCard(int value) {
        LiengCard card = this.cards[value];
        if(card != null) {
            card.setVisible(true);
        }

        return card;
    }

    /**
     * A null or empty id returns null, and a non-numeric id throws NumberFormatException from
     * Integer.parseInt.
     */
    public LiengCard showCardById(String id) {
        LiengCard card = null;
        if(id != null && !id.equals("")) {
            int value = Integer.parseInt(id);
            card = this.cards[value];
            if(card != null) {
                card.setVisible(true);
            }
        }

        return card;
    }

    public LiengCard createCardBack() {
        Image face = Assets.loadImage("bg-card-back");
        Image back = Assets.loadImage("bg-card-back");
        // Both images are the card back and the value is 0, so the card shows a back whichever
        // image is visible. It stays visible and is not stored in cards.
        LiengCard card = new LiengCard(face, back, 214, 280, 0);
        card.setScale(0.65F, 0.65F);
        this.addActor(card);
        return card;
    }
}
