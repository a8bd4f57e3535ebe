/*
 * Raises the stake by one minStake step and nudges the slider right, only while the result stays
 * within maxStake. For example, with min 100 and max 1000, 900 becomes 1000 and 950 stays.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class IncreaseListener extends ClickListener {
    final StakeDialog owner;

    IncreaseListener(StakeDialog stakeDialog) {
        owner = stakeDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (owner.stake <= owner.maxStake - owner.minStake) {
            owner.setStake(owner.stake + owner.minStake);
            owner.moveSliderStep(1);
        }
    }

}
