package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * The hotline label of the login screen dials the contact number.
 */
class ContactLabelListener extends ClickListener {

	final LoginScreen screen;

	ContactLabelListener(LoginScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.game.openLink("tel:" + GameState.contactText.trim());
	}
}
