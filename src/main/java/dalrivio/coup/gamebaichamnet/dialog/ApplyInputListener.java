package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Tap on the overlay: applies the typed text to the target field and closes the input window.
 */
class ApplyInputListener extends ClickListener {
	final InputPanel panel;
	final TextField field;

	ApplyInputListener(InputPanel panel, TextField field) {
		this.panel = panel;
		this.field = field;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Leading and trailing spaces are trimmed before the value is written back.
		field.setText(panel.inputField.getText().trim());
		// The overlay for this window lives on stage, so the stage sweep in hideOverlays is used.
		panel.hideOverlays(false, true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
