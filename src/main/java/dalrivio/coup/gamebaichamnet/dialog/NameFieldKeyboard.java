package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Opens the in-game keyboard for the field given at construction; the show flag is ignored.
 */
final class NameFieldKeyboard implements TextField.OnscreenKeyboard {
	final ProfileDialog screen;
	final TextField field;
	NameFieldKeyboard(ProfileDialog p, final TextField field) {
		this.screen = p;
		this.field = field;
	}
	@Override
	public void show(boolean arg0) {
		Gdx.input.setOnscreenKeyboardVisible(true);
		this.screen.inputPanel.showFieldInput(true, true, this.field, 6);
	}
}
