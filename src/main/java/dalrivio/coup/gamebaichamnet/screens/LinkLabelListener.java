package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * The web-link label of the login screen opens the link.
 */
class LinkLabelListener extends ClickListener {

	final LoginScreen screen;

	LinkLabelListener(LoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.game.openLink(GameState.linkText.trim());
	}
}
