package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Clears the code field and locks getOtpButton for a cooldown.
 */
final class ClearPrimaryFieldClick extends ClickListener {
	final ProfileDialog screen;
	ClearPrimaryFieldClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.screen.otpField.setText("");
		// Disabled both visually and for touch until RestorePrimaryTouchRunnable re-enables it.
		this.screen.getOtpButton.setSelected(false);
		this.screen.getOtpButton.setTouchable(Touchable.disabled);
		// Button stays disabled for a 30 second cooldown
		this.screen.getOtpButton.addAction(Actions.sequence(Actions.delay(30),
				Actions.run(new RestorePrimaryTouchRunnable(this))));
		// Device info is set on every clear, after the cooldown has been queued.
		this.screen.game.sendSms(MainGame.deviceId,
                GameState.deviceName);
	}
}
