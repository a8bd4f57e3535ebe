package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Tap on the keyboard window's overlay: discards the target field's text and closes.
 */
class ClearInputListener extends ClickListener {
	final InputPanel panel;
	final TextField field;

	ClearInputListener(InputPanel panel, TextField field) {
		this.panel = panel;
		this.field = field;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Clears the caller's field, not inputField, so the earlier value is lost.
		field.setText("");
		Gdx.input.setOnscreenKeyboardVisible(false);
		panel.dismissOverlays(false, true);
	}
}
