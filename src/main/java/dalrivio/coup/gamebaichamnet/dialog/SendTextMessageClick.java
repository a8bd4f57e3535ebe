package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Sends the otpField text, but only after a nickname has been set.
 */
final class SendTextMessageClick extends ClickListener {
	final ProfileDialog screen;
	SendTextMessageClick(ProfileDialog p) {
		super();
		this.screen = p;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// Without a nickname nothing is sent; the user sees wdp-mes11 instead.
		if (GameState.currentUser.nickname.equals("")) {
            this.screen.screen.showMessage(
                    Assets.getString("wdp-mes11"), 100,
                    770, true);
            return;
        }
		// An empty field is refused with str-vlnotpt; nothing is sent in that case.
		if (!this.screen.otpField.getText().toString().equals("")) {
            NetworkClient.send(RequestFactory
                    .buildRequest1998(
                            1,
                            this.screen.otpField.getText().toString()));
            this.screen.setBlocker(true);
        } else {
            this.screen.screen.showMessage(
                    Assets.getString("str-vlnotpt"), 100,
                    770, true);
        }
	}
}
