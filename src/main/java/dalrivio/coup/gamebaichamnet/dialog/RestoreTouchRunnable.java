package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Ends the getOtpButton2 cooldown by undoing both locks from ClearAndResetClick.
 */
final class RestoreTouchRunnable implements Runnable {
	final ClearAndResetClick parent;
	RestoreTouchRunnable(ClearAndResetClick c) {
		this.parent = c;
	}
	@Override
	public void run() {
		this.parent.screen.getOtpButton2.setTouchable(Touchable.enabled);
        this.parent.screen.getOtpButton2.setSelected(true);
	}
}
