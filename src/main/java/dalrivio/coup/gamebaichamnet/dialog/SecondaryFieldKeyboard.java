package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Opens the in-game keyboard for phoneField; the show flag passed in is ignored.
 */
final class SecondaryFieldKeyboard implements TextField.OnscreenKeyboard {
	final ProfileDialog screen;
	SecondaryFieldKeyboard(ProfileDialog p) {
		this.screen = p;
	}
	@Override
	public void show(boolean arg0) {
		Gdx.input.setOnscreenKeyboardVisible(true);
		this.screen.inputPanel.showFieldInput(true, true,
				this.screen.phoneField, 6);
	}
}
