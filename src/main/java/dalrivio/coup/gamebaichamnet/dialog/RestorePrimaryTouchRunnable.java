package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.Touchable;

/**
 * Ends the getOtpButton cooldown by undoing both locks set in ClearPrimaryFieldClick.
 */
final class RestorePrimaryTouchRunnable implements Runnable {
	final ClearPrimaryFieldClick parent;
	RestorePrimaryTouchRunnable(ClearPrimaryFieldClick c) {
		this.parent = c;
	}
	@Override
	public void run() {
		this.parent.screen.getOtpButton.setTouchable(Touchable.enabled);
		this.parent.screen.getOtpButton.setSelected(true);
	}
}
