/*
 * Opens the custom input panel for the username field, passing the field and its current text;
 * unlike the password variant, it neither raises the platform keyboard nor enables password mode.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class UsernameKeyboardListener implements TextField.OnscreenKeyboard {

    final LoginScreen owner;

    UsernameKeyboardListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        owner.keyboardHelper.showInput(true, true,
            owner.usernameField,
            owner.usernameField.getText(),
            false);
    }
}
