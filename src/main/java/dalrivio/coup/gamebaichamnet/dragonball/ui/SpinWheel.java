/*
 * Spin button made of a wheel image and a text image in one group. startSpin begins a roughly 1.5
 * second animation that turns the wheel 6 degrees per act call and switches both images to their
 * other state; a call during a spin is ignored.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.Group;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

public class SpinWheel extends Group {

	private boolean spinning = false;

	private float timeStamp = 0;

	private float angle = 0;

	private SelectableItem spineText;

	private SelectableItem wheel;

	public SpinWheel() {
		super();
		spineText = new SelectableItem("dragonball/spintext",
				"dragonball/spintext", true);
		spineText.setImagesState(true);

		wheel = new SelectableItem("dragonball/spin-disable", "dragonball/spin",
				true);
		wheel.getFirstImage().getColor().a = 0.7f;
		wheel.setImagesState(true);
		wheel.setOrigin(115, 115);
		addActor(wheel);

		spineText.setPosition(50, 90);
		addActor(spineText);
		setOrigin(121, 121);
		addListener(new SpinWheelClickListener(this));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (spinning) {
			angle -= 6;
			wheel.setImagesState(false);
			spineText.setImagesState(false);
			wheel.setRotation(angle);
			// timeStamp keeps counting between spins; startSpin resets it to zero, and the spin
			// ends on the first frame after it passes 1.5 seconds.
			if (timeStamp > 1.5f) {
				spinning = false;
			}
		}
		timeStamp += delta;
	}

	public void startSpin() {
		if (!spinning) {
			timeStamp = 0;
			angle = 0;
			spinning = true;
		}
	}

	public SelectableItem getWheel() {
		return wheel;
	}

	public SelectableItem getText() {
		return spineText;
	}
}
