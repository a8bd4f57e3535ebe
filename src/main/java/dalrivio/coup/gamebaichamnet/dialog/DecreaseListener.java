/*
 * Lowers the stake by one minStake step and nudges the slider left, only while the result stays at
 * least minStake. For example, with min 100 a stake of 150 is left unchanged.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DecreaseListener extends ClickListener {
    final StakeDialog owner;

    DecreaseListener(StakeDialog stakeDialog) {
        owner = stakeDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (owner.stake >= owner.minStake + owner.minStake) {
            owner.setStake(owner.stake - owner.minStake);
            owner.moveSliderStep(2);
        }
    }

}
