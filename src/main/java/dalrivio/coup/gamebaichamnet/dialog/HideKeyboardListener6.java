/*
 * Click handler that only hides the on-screen keyboard when its actor is clicked. It skips the
 * base ClickListener handling.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener6 extends ClickListener {
    final ChatDialog m;

    HideKeyboardListener6( ChatDialog m) {
        this.m = m;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
