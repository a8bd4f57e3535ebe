/*
 * Handles clicks on a ToggleButton's inner button: it plays a short press pulse on the button and
 * its frame, then flips the owner's toggled flag and updates the frame to match. It reaches into
 * the owner's package-private fields directly.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleClickListener extends ClickListener {
	final ToggleButton owner;

	ToggleClickListener(ToggleButton tb) {
		super();
		this.owner = tb;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The origin is set to 176,48 before scaling, so the pulse shrinks toward that point and
		// not the corner; this replaces the centred origin set in ToggleButton.
		owner.button.setOrigin(176, 48);
		owner.frame.setOrigin(176, 48);

		// Scales to 0.9 over 0.05 s and back to 1 over 0.05 s, 0.1 s in all. The button and frame
		// get the same sequence, so they stay lined up during the pulse.
		owner.button.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
		owner.frame.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.scaleTo(1f, 1f, 0.05f)));
		// The flag is flipped before the frame is updated, so after each click the frame shows the
		// new state.
		owner.toggled = !owner.toggled;

		owner.setFrameSelected(owner.toggled);
	}
}
