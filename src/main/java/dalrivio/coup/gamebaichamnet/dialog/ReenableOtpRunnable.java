/*
 * Runnable that SendOtpListener queues after its 30-second delay. It makes the OTP button
 * touchable and selected again.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

class ReenableOtpRunnable implements Runnable {
    final SendOtpListener sendListener;

    ReenableOtpRunnable(SendOtpListener owner) {
        this.sendListener = owner;
    }

    @Override
    public void run() {
        sendListener.owner.otpButton.setTouchable(Touchable.enabled);
        sendListener.owner.otpButton.setSelected(true);
    }
}
