/*
 * Stands in for a TextField's on-screen keyboard. When the field asks for one, it opens the system
 * keyboard and the owner's inputPanel bound to that field with input type 10, whatever the visible
 * flag says.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardType10Listener implements TextField.OnscreenKeyboard {
    final ProfileDialog owner;
    final TextField textField;

    KeyboardType10Listener(ProfileDialog dialog, TextField field) {
        this.owner = dialog;
        this.textField = field;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        this.owner.inputPanel.showFieldInput(true, true, this.textField, 10);
    }
}
