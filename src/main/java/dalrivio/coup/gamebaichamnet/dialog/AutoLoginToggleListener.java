/*
 * Flips the owning StakeDialog's autoLogin flag on each click; ConfirmListener later passes that
 * flag to sendBet along with the stake.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AutoLoginToggleListener extends ClickListener {
    final StakeDialog owner;

    AutoLoginToggleListener(StakeDialog stakeDialog) {
        owner = stakeDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.autoLogin = !owner.autoLogin;
    }

}
