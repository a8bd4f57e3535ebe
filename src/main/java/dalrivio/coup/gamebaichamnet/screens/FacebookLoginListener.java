/*
 * Starts a Facebook login when the Facebook button is touched, but only if GameState.facebookAppId
 * is non-null and non-empty. Returning true claims the touch in either case, so the event stops
 * here.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import dalrivio.coup.gamebaichamnet.FacebookShareListener;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class FacebookLoginListener extends InputListener {

    final LoginScreen owner;

    FacebookLoginListener(LoginScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (GameState.facebookAppId != null && !GameState.facebookAppId.equals(""))
            FacebookShareListener.getInstance().requestLogin(true);
        return true;
    }
}
