/*
 * Action body that OtpButtonListener queues after its delay. It makes the OTP button touchable and
 * selected again, reversing what the click did.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class OtpEnableRunnable implements Runnable {
    final OtpButtonListener listener;

    OtpEnableRunnable(OtpButtonListener listener) {
        this.listener = listener;
    }
    @Override
    public void run() {
        listener.dialog.otpButton.setTouchable(Touchable.enabled);
        listener.dialog.otpButton.setSelected(true);
    }
}
