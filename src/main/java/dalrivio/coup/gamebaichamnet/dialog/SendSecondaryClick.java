package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Sends the phoneField text as type 0 and locks sendOtpButton.
 */
final class SendSecondaryClick extends ClickListener {
	final ProfileDialog screen;
	SendSecondaryClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Does nothing unless the phone is verified and otpEnabled is exactly "1"; no message is shown.
		if (GameState.currentUser.phoneVerified != 1 || !GameState.otpEnabled.equals("1")) {
            return;
        }
		// An empty phoneField falls through to the wdp-mes9 message below.
		if (!this.screen.phoneField.getText().toString().equals("")) {
            NetworkClient.send(RequestFactory
                    .buildRequest1997(
                            0,
                            this.screen.phoneField.getText()
                                    .toString()));
            this.screen.setBlocker(true);
            // Dimmed to half alpha and made untouchable; HidePanelClick restores both.
            this.screen.sendOtpButton.addAction(Actions.alpha(
                    0.5f, 0.1f));
            this.screen.sendOtpButton
                    .setTouchable(Touchable.disabled);
            return;
        }
        this.screen.screen
                .showMessage(Assets.getString("wdp-mes9"), 100,
                        770, true);
	}
}
