/*
 * On-screen keyboard hook for a chat text field. Whatever visibility is requested, it always asks
 * for the system keyboard to be shown.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardShowListener implements TextField.OnscreenKeyboard {
    final ChatDialog m;

    KeyboardShowListener( ChatDialog m) {
        this.m = m;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
