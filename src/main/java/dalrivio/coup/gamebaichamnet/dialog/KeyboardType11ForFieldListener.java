/*
 * Replaces the keyboard of the TextField it was built with. Each show call opens the system
 * keyboard and points the owner's inputPanel at that field using input type 11.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardType11ForFieldListener implements TextField.OnscreenKeyboard {
    final ProfileDialog owner;
    final TextField textField;

    KeyboardType11ForFieldListener(ProfileDialog dialog, TextField field) {
        this.owner = dialog;
        this.textField = field;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        this.owner.inputPanel.showFieldInput(true, true, this.textField, 11);
    }
}
