/*
 * Serves as the onscreen keyboard hook for confirmField, the second form field, whose text submit
 * sends as the password. It opens the InputPanel on that text, enables password mode and shows the
 * system keyboard.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class PasswordKeyboardListener2 implements TextField.OnscreenKeyboard {
    final SignupScreen screen;

    PasswordKeyboardListener2(SignupScreen signupScreen) {
        this.screen = signupScreen;
    }

    @Override
    public void show(boolean show) {
        screen.keyboard.showInput(true, true, screen.confirmField, screen.confirmField.getText(), true);
        screen.keyboard.enablePasswordMode();
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
