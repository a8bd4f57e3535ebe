/*
 * Serves as the onscreen keyboard hook for nameField. It opens the screen's InputPanel on the
 * field's current text with the last flag set to false, unlike the two password hooks, and then
 * shows the system keyboard.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class NameKeyboardListener implements TextField.OnscreenKeyboard {
    final SignupScreen screen;

    NameKeyboardListener(SignupScreen signupScreen) {
        this.screen = signupScreen;
    }

    @Override
    public void show(boolean show) {
        screen.keyboard.showInput(true, true, screen.nameField, screen.nameField.getText(), false);
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
