/*
 * Adds a short press effect to RewardCard's pick button. The normal click handling runs first,
 * then the button shrinks slightly and settles back.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PulseClickListener extends ClickListener {
	PulseClickListener(RewardCard parent, LabeledButton btn) {
		this.owner = parent;
		this.button = btn;
	}

	final RewardCard owner;
	final LabeledButton button;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The button scales to 0.65 over 0.05 s, then back to 0.68 over 0.05 s, which is the scale
		// RewardCard gives it.
		button.addAction(Actions.sequence(Actions.scaleTo(0.65f, 0.65f, 0.05f), Actions.scaleTo(0.68f, 0.68f, 0.05f)));
	}
}
