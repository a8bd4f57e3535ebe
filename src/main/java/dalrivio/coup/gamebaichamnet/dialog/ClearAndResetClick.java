package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Clears the given field and locks getOtpButton2 for a cooldown.
 */
final class ClearAndResetClick extends ClickListener {
	final ProfileDialog screen;
	final TextField field;
	ClearAndResetClick(ProfileDialog p, final TextField f) {
		this.screen = p;
		this.field = f;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.field.setText("");
        // Device info is updated on every clear, before the button is locked.
        this.screen.game.sendSms(MainGame.deviceId, GameState.deviceName);
        // Inactive and untouchable until RestoreTouchRunnable re-enables both after the delay.
        this.screen.getOtpButton2.setSelected(false);
        this.screen.getOtpButton2.setTouchable(Touchable.disabled);
        // Button stays disabled for a 30 second cooldown
        this.screen.getOtpButton2.addAction(Actions.sequence(Actions.delay(30),
                Actions.run(new RestoreTouchRunnable(this))));
	}
}
