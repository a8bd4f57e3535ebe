/*
 * Opens the custom input panel for the password field. It ignores the visible argument, always
 * raises the platform keyboard, passes the field and its current text to keyboardHelper, then
 * switches the panel into password mode.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class PasswordKeyboardListener implements TextField.OnscreenKeyboard {

    final LoginScreen owner;

    PasswordKeyboardListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        owner.keyboardHelper.showInput(true, true,
            owner.passwordField,
            owner.passwordField.getText(),
            true);
        owner.keyboardHelper.enablePasswordMode();
    }
}
