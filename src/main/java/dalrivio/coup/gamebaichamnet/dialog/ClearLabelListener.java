package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Listener on the invisible top strip of the keyboard window. It empties the target field and
 * closes.
 */
class ClearLabelListener extends ClickListener {
	final InputPanel panel;
	final TextField field;

	ClearLabelListener(InputPanel panel, TextField field) {
		this.panel = panel;
		this.field = field;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Clears the caller's field, not inputField. The overlays are swept from parentStage.
		field.setText("");
		Gdx.input.setOnscreenKeyboardVisible(false);
		panel.dismissOverlays(false, true);
	}
}
