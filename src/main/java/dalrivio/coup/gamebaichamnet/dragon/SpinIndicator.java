/*
 * Wraps a spin button image in a group and keeps a three-second trigger window. trigger opens the
 * window only when none is open, and act closes it once more than three seconds of delta have
 * passed.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

public class SpinIndicator extends Group {

	private boolean triggered = false;
	private float elapsed = 0;
	private SelectableItem spinAnimation;

	public SpinIndicator() {
		this.spinAnimation = new SelectableItem("dragon/spin-unactive", "dragon/spin", true);
		spinAnimation.setImagesState(true);
		spinAnimation.setOrigin(Align.center);
		this.addActor(spinAnimation);
	}

	public void act(float delta) {
		super.act(delta);
		if (triggered && elapsed > 3) {
			triggered = false;
		}

		elapsed += delta;
	}

	public void trigger() {
		// Calls made while the window is open do not restart the timer.
		if (!triggered) {
			elapsed = 0;
			triggered = true;
		}
	}

	public SelectableItem getSpinAnimation() {
		return spinAnimation;
	}
}
