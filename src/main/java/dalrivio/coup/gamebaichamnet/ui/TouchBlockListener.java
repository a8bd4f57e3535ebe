package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** Block touch events so they don't pass through to actors below */
class TouchBlockListener extends InputListener {
    final CountdownClock owner;

    TouchBlockListener(CountdownClock owner) {
        super();
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Returning true claims the touch-down, so actors under the clock do not receive it.
        return true;
    }
}
