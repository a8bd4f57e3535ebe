/*
 * Hides the on-screen keyboard on click, but only when the form's mode is 0 on entry, and always
 * resets mode to 0.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

//Hide keyboard
class KeyboardHideClickListener extends ClickListener {
	KeyboardHideClickListener(final ContactFormDialog instance) {
		this.owner = instance;
	}

	private final ContactFormDialog owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Mode 0 becomes 1 and hides the keyboard; mode 1, as left by a field click, becomes 2,
		// keeps the keyboard, and is reset.
		owner.mode = (owner.mode + 1);
		if (owner.mode == 1) {
			Gdx.input.setOnscreenKeyboardVisible(false);
		}
		owner.mode = (0);

	}

}
