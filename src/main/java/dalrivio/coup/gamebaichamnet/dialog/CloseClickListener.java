/*
 * Click handler for the contact dialog's close button; a click hides the ContactFormDialog passed
 * in, which also discards its window.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
	final ContactFormDialog form;

	CloseClickListener(ContactFormDialog form) {
		super();
		this.form = form;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		form.setDialogShown(false, true);

	}
}
