/*
 * Saves the auto-login checkbox at once: whenever the owner's autoLoginButton changes, its checked
 * state is copied into AppState.Settings.autoLogin and persisted.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import dalrivio.coup.gamebaichamnet.AppState;

class AutoLoginChangeListener extends ChangeListener {

    final LoginScreen owner;

    AutoLoginChangeListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        AppState.Settings.autoLogin = owner.autoLoginButton.isChecked();
        AppState.Settings.save();
    }
}
