/*
 * Click handler for SpinWheel that only plays a quick press pulse, scaling to 0.9 and back over
 * 0.04 seconds about the wheel's origin (121, 121); it does not call spin().
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SpinWheelClickListener extends ClickListener {
    final SpinWheel wheel;

    SpinWheelClickListener(SpinWheel wheel) {
        this.wheel = wheel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        wheel.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
    }
}
