package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Clears phoneField and locks resendButton for a cooldown.
 */
final class ClearSecondaryFieldClick extends ClickListener {
	final ProfileDialog screen;
	ClearSecondaryFieldClick(ProfileDialog p) {
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.phoneField.setText("");
        this.screen.game.sendSms(MainGame.deviceId, GameState.deviceName);
        // Inactive and untouchable until RestoreSecondaryTouchRunnable runs; HidePanelClick can
        // end the cooldown early by clearing actions.
        this.screen.otpRequestButton.setSelected(false);
        this.screen.otpRequestButton.setTouchable(Touchable.disabled);
        // Button stays disabled for a 30 second cooldown
        this.screen.otpRequestButton.addAction(Actions.sequence(Actions.delay(30),
                Actions.run(new RestoreSecondaryTouchRunnable(this))));
	}
}
