package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Same as the other keyboard hooks but passes 13 instead of 6 to showKeyboard.
 */
final class CodeFieldKeyboard implements TextField.OnscreenKeyboard {
	final ProfileDialog screen;
	final TextField field;
	CodeFieldKeyboard(ProfileDialog p, TextField f) {
		this.screen = p;
		this.field = f;
	}
	@Override
	public void show(boolean arg0) {
		Gdx.input.setOnscreenKeyboardVisible(true);
		this.screen.inputPanel.showFieldInput(true, true, this.field, 13);
	}
}
