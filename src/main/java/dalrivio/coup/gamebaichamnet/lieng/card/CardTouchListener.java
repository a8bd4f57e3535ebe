/*
 * Raises or lowers its card on each touch-down. The inherited InputListener.touchDown returns
 * false, so this listener gets no touchUp or drag for that touch.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class CardTouchListener extends InputListener {
    final LiengCard card;

    CardTouchListener(LiengCard card) {
        this.card = card;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pt, int button) {
        this.card.toggleRaised();
        return super.touchDown(event, x, y, pt, button);
    }
}
