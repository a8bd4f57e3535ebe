/*
 * Moves a card with the pointer during a drag within a hand row, once CardInputListener.touchDown
 * has set its drag state. It also disables touch on the row's other cards.
 */
package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

class CardDragListener extends DragListener {

    final Card owner;

    private final Card card;

    private final Vector cardRow;

    CardDragListener(Card card, Card card1, Vector vector) {
        owner = card;
        this.card = card1;
        cardRow = vector;
    }

    @Override
    public void drag(InputEvent event, float x, float y, int pointer) {
        // Moves by the offset from the grab point saved in owner, so the card keeps its grab
        // position under the pointer. Nothing moves while owner is busy.
        if (!owner.busy && card.dragState == 2) {
            card.dragState = 2;
            card.toFront();
            card.setOrigin(Align.center);
            card.moveBy(x - owner.touchX, y - owner.touchY);
            for (Card card1 : (Vector<Card>) cardRow) {
                if (card1 != card)
                    card1.setTouchable(Touchable.disabled);
            }

        }
    }
}
