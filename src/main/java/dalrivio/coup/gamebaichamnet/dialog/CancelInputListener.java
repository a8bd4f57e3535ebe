package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Cancel button of mode 3 in buildKeyboardWindow.
 */
class CancelInputListener extends ClickListener {
	final InputPanel panel;
	final TextField field;

	CancelInputListener(InputPanel panel, TextField field) {
		this.panel = panel;
		this.field = field;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Empties the caller's field rather than restoring its value, then closes through the
		// parentStage sweep.
		field.setText("");
		panel.dismissOverlays(false, true);
		Gdx.input.setOnscreenKeyboardVisible(false);
	}
}
