/*
 * Handles a click on the signup screen's back control by building a ScreenTransition with
 * ScreenTransition.create(0.35f) and switching the game to a new LoginScreen through it.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.render.ScreenTransition;

class BackClickListener extends ClickListener {
    final SignupScreen screen;

    BackClickListener(SignupScreen signupScreen) {
        this.screen = signupScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // A fresh LoginScreen is built on each click from the game object alone, so no text typed
        // into the signup form is passed to it.
        ScreenTransition fade = ScreenTransition.create(0.35f);
        screen.game.changeScreen(new LoginScreen(screen.game), fade);
    }
}
