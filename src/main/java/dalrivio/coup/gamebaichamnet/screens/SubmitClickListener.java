/*
 * Forwards a click on the register button to SignupScreen.submit, which checks the form and sends
 * the registration request.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SubmitClickListener extends ClickListener {
    final SignupScreen screen;

    SubmitClickListener(SignupScreen signupScreen) {
        this.screen = signupScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.submit();
    }
}
