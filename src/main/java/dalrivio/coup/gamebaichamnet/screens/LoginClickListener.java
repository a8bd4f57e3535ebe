/*
 * Sends the form's credentials on touch down rather than on release. It reads both text fields and
 * passes them to LoginScreen.login, which rejects empty values; returning true claims the touch.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class LoginClickListener extends InputListener {

    final LoginScreen owner;

    LoginClickListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.login(owner.usernameField.getText(), owner.passwordField.getText());
        return true;
    }
}
