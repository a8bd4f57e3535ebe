/*
 * Serves as the onscreen keyboard hook for passwordField, the third form field. When the field
 * asks for a keyboard, it opens the screen's InputPanel on that field's current text, switches the
 * panel to password mode and shows the system keyboard.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class ConfirmPasswordKeyboardListener implements TextField.OnscreenKeyboard {
    final SignupScreen screen;

    ConfirmPasswordKeyboardListener(SignupScreen signupScreen) {
        this.screen = signupScreen;
    }

    @Override
    public void show(boolean show) {
        screen.keyboard.showInput(true, true, screen.passwordField, screen.passwordField.getText(), true);
        screen.keyboard.enablePasswordMode();
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
