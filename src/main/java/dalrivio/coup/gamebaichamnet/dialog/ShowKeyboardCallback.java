package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * On-screen keyboard hook for the keyboard window's field.
 */
class ShowKeyboardCallback implements TextField.OnscreenKeyboard {
	final InputPanel panel;

	ShowKeyboardCallback(InputPanel panel) {
		this.panel = panel;
	}

	@Override
	public void show(boolean visible) {
		// The argument is ignored: the keyboard is always requested to show.
		Gdx.input.setOnscreenKeyboardVisible(true);
	}
}
