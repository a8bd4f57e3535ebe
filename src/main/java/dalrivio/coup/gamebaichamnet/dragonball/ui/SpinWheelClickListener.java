/*
 * On click, shrinks the wheel to 90 percent and back over 0.04 seconds in total as press feedback;
 * it does not start the spin itself.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinWheelClickListener extends ClickListener {

	final SpinWheel wheel;

	SpinWheelClickListener(SpinWheel wheel) {
		super();
		this.wheel = wheel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		wheel.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f),
				Actions.scaleTo(1f, 1f, 0.02f)));
	}
}
