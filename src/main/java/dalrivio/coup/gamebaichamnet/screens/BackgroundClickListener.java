/*
 * Hides the device's onscreen keyboard when the signup screen's background is clicked, so a tap
 * outside the form fields dismisses it.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackgroundClickListener extends ClickListener {
    final SignupScreen screen;

    BackgroundClickListener(SignupScreen signupScreen) {
        this.screen = signupScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
