/*
 * Keyboard hook that takes no field of its own. It always opens the system keyboard and binds the
 * owner's inputPanel to owner.emailField with input type 6.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardType6Listener implements TextField.OnscreenKeyboard {
    final ProfileDialog owner;

    KeyboardType6Listener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        this.owner.inputPanel.showFieldInput(true, true, this.owner.emailField, 6);
    }
}
