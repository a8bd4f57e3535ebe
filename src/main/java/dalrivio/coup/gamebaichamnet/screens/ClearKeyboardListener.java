/*
 * Hides the platform onscreen keyboard whenever the login screen's background is clicked;
 * LoginScreen attaches it to the background table behind the form.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearKeyboardListener extends ClickListener {

    final LoginScreen owner;

    ClearKeyboardListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
