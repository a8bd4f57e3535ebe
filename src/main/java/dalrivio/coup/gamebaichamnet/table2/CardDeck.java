/*
 * Builds and holds one hidden CardActor for each deck index from 1 to 52, and creates face-down
 * cards on request. Slot 0 of cards stays null, so callers index the array directly with the
 * 1-based deck index. The show methods make a stored card visible and return it; the back-card
 * methods build a new actor on every call.
 */
package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

public class CardDeck {

    public CardActor [] cards = new CardActor[53];
    float cardScale = 0.45f;
    public CardDeck(){
        initCards();
    }

    public void initCards() {
        // Replaces the array, so calling this again discards every stored actor and builds new
        // ones.
        cards = new CardActor[53];

        for(int i=1; i<53; i++){
            // Determine card suit from index: 1-13, 14-26, 27-39, 40-52
            int suit = (1 <= i && i <= 13) ? 1 :
                       (14 <= i && i <= 26) ? 2 :
                       (27 <= i && i <= 39) ? 3 :
                       (40 <= i) ? 4 : 0;
            // Rank wraps at 13, so the last card of each suit gets 0: i = 13 gives 0, and i = 14
            // gives 1.
            int cardNumber = i % 13;

            Image image = Assets.loadImage("card_"+ i);
            Image bgBack = Assets.loadImage("bg-card-back");
            CardActor cardActor = new CardActor( image, bgBack, cardNumber, suit , 214, 280, i);
            cardActor.setVisible( false );
            cards[i] = cardActor;
        }
    }

    public CardActor showCard(int cardIndex) {
        CardActor c = cards[cardIndex];
        if (c != null) {
            c.setVisible(true);
        }
        return c;
    }

    /**
     * Show card by deck index string ("1"-"52").
     */
    public CardActor showCardById(String cardId) {
        if(cardId == null || cardId.equals("")) {
            return null;
        }
        // Text that is not a number throws NumberFormatException; a number outside 0 to 52 throws
        // ArrayIndexOutOfBoundsException, and "0" returns the null slot.
        int index = Integer.parseInt(cardId);
        CardActor c = cards[index];
        if(c != null) {
            c.setVisible(true);
        }
        return c;
    }

    /**
     * Create face-down card by ID.
     */
    public CardActor createBackCardById(String cardId) {
        if(cardId == null || cardId.equals("")) {
            return null;
        }
        int index = Integer.parseInt(cardId);
        CardActor c = createBackCard(index);
        if(c != null) {
            c.setVisible(true);
        }
        return c;
    }

    /**
     * Create face-down card (bg-card-back)
     */
    public CardActor createBackCard(int cardIndex) {
        Image imageFront = Assets.loadImage("bg-card-back");
        Image imageBack = Assets.loadImage("bg-card-back");
        // Rank, suit and deck index are all 0, and the card is scaled to cardScale, unlike the
        // stored deck cards.
        CardActor c = new CardActor(imageFront, imageBack, 0, 0, 214, 280, 0);
        c.setScale(cardScale, cardScale);
        c.setVisible(true);
        return c;
    }
}
