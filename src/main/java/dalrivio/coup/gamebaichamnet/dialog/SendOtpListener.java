/*
 * Click handler on the OTP window's send button. It locks the button, queues the unlock, and asks
 * the game controller to send the code.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.Menu;

class SendOtpListener extends ClickListener {
    final DialogController owner;

    SendOtpListener(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The button is deselected and made untouchable first, so taps during the wait can't send
        // again.
        owner.otpButton.setSelected(false);
        owner.otpButton.setTouchable(Touchable.disabled);
        // Actions.delay counts seconds of stage time, so the unlock runs 30 seconds later, and
        // only while the button is on a stage that keeps acting.
        owner.otpButton.addAction(Actions.sequence(
                Actions.delay(30),
                Actions.run(new ReenableOtpRunnable(this))
        ));

        owner.gameController.sendSms(Menu.GameState.otpType, Menu.GameState.otpValue);
    }
}
