/*
 * Opens registration on a full click; LoginScreen.openRegister replaces the login screen with
 * SignupScreen through a short transition.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RegisterClickListener extends ClickListener {

    final LoginScreen owner;

    RegisterClickListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.openRegister();
    }
}
