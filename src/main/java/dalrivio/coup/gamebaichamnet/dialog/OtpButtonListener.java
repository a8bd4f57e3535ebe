/*
 * Handles a tap on the OTP dialog's request button. The button is deselected and made untouchable,
 * and a delayed action queued on it restores it through OtpEnableRunnable. The request then goes
 * to the server with the stored login name and token.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class OtpButtonListener extends ClickListener {
    final OtpDialog dialog;

    OtpButtonListener(OtpDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Selected and touchable are switched off together because OtpEnableRunnable turns both
        // back on, so the two states must stay paired.
        dialog.otpButton.setSelected(false);
        dialog.otpButton.setTouchable(Touchable.disabled);
        // The button is enabled again after 30 seconds
        dialog.otpButton.addAction(Actions.sequence(Actions.delay(30), Actions.run(new OtpEnableRunnable(this))));
        // The delayed action only advances while the button is still on a stage that is being
        // acted on, so a closed dialog never re-enables it.
        dialog.server.sendSms(GameState.loginName , GameState.loginToken);
    }
}
