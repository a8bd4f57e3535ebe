package dalrivio.coup.gamebaichamnet.table;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * A Poker card: the 214x280 face "card_<id>" for ids 1-52, or the card back for id 0. Suits run
 * in blocks of 13 (1-13 suit 1 ... 40-52 suit 4) and the rank is id % 13, as in table2.CardDeck.
 */
public class Card extends Group {
    public final int cardIndex;
    public final int rank;
    public final int suit;

    public Card(int cardIndex) {
        this.cardIndex = cardIndex;
        this.rank = cardIndex % 13;
        this.suit = cardIndex == 0 ? 0 : (cardIndex - 1) / 13 + 1;
        setSize(214, 280);
        // Centred origin, so scale actions work around the middle of the card.
        setOrigin(107, 140);
        Image face = Assets.loadImage(cardIndex == 0 ? "bg-card-back" : "card_" + cardIndex);
        face.setPosition(getWidth() / 2 - face.getWidth() / 2, getHeight() / 2 - face.getHeight() / 2);
        addActor(face);
    }

    /**
     * The deck: the card for a server id "1".."52", a face-down card for "0", null for no id.
     */
    public static Card fromId(String id) {
        if (id == null || id.equals("")) {
            return null;
        }
        return new Card(Integer.parseInt(id));
    }
}
