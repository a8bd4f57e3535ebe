package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Ends the resendButton cooldown by undoing both locks set in ClearSecondaryFieldClick.
 */
final class RestoreSecondaryTouchRunnable implements Runnable {
	final ClearSecondaryFieldClick parent;
	RestoreSecondaryTouchRunnable(ClearSecondaryFieldClick c) {
		this.parent = c;
	}
	@Override
    public void run() {
        this.parent.screen.otpRequestButton.setTouchable(Touchable.enabled);
        this.parent.screen.otpRequestButton.setSelected(true);
    }
}
