/*
 * Opening the email field shows the on-screen keyboard, asks the presenter to show input for
 * emailField with code 5, and leaves the form's mode at 1.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdFieldClickListener extends ClickListener {
	ThirdFieldClickListener(final ContactFormDialog instance) {
		this.owner = instance;
	}

	private final ContactFormDialog owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		Gdx.input
				.setOnscreenKeyboardVisible(true);
		owner.presenter.showFieldInput(true, true,
				owner.emailField, 5);
		owner.mode = (0);
		owner.mode = (owner.mode + 1);
	}

}
