/*
 * Checks the name field before the form is submitted, showing one of two messages through the
 * form's listener when the name is bad. If the name passes, it sends name, phone and email to
 * submitInfo; phone and email are not checked here.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;

class SubmitClickListener extends ClickListener {
	SubmitClickListener(final ContactFormDialog instance) {
		this.owner = instance;
	}

	private final ContactFormDialog owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A name equal to the localized hint text, or an empty name, gets the first message.
		if ((owner.nameField.getText().toString()
				.equals(Assets.getString("wdgc-mgc")))
				|| (owner.nameField.getText().toString().isEmpty())) {
			owner.listener
					.showMessage(Assets.getString("wdgc-gckddt"), 100,
							800, true);
		} else if (owner.nameField.getText().toString()
				.trim().isEmpty()) {
			owner.listener
					.showMessage(Assets.getString("wdgc-gckddt"), 100,
							800, true);
		} else if (owner.nameField.getText().toString()
				.equals(Assets.getString("wdgc-mgc"))
				|| (owner.nameField.getText().length() < 5 || owner.nameField
						.getText().length() > 20)) {
			owner.listener
					.showMessage(Assets.getString("wdgc-gckcx"), 100,
							800, true);
		} else {
			this.owner.submitInfo(owner.nameField.getText()
					.toString(), owner.phoneField.getText()
					.toString(), owner.emailField.getText()
					.toString());
		}
	}

}
