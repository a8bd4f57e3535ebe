/*
 * Opening the phone field shows the on-screen keyboard, asks the presenter to show input for
 * phoneField with code 4, and leaves mode at 1.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondFieldClickListener extends ClickListener {
	SecondFieldClickListener(final ContactFormDialog instance) {
		this.owner = instance;
	}

	private final ContactFormDialog owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		Gdx.input
				.setOnscreenKeyboardVisible(true);
		owner.presenter.showFieldInput(true, true,
				owner.phoneField, 4);
		// The reset and increment always end at 1, whatever mode was before the click.
		owner.mode = (0);
		owner.mode = (owner.mode + 1);
	}

}
