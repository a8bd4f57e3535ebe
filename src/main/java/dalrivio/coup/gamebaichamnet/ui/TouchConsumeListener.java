/*
 * Returns true from every touch-down, so the event is marked handled and this listener receives
 * the rest of that touch.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class TouchConsumeListener extends InputListener {
    final BacayCountdown owner;

    TouchConsumeListener(BacayCountdown owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return true;
    }
}
