/*
 * Sends the current stake, cast to int, and the auto-login flag, then hides the dialog. The send
 * must come first because hiding resets the dialog's room to null.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ConfirmListener extends ClickListener {
    final StakeDialog owner;

    ConfirmListener(StakeDialog stakeDialog) {
        owner = stakeDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.sendBet((int) owner.getStake(), owner.autoLogin);
        owner.show(false, true, null);
    }

}
