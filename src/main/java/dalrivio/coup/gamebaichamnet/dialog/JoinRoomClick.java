package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

final class JoinRoomClick extends ClickListener {
	final ProfileDialog screen;
	final TextField nameField;
	final TextField codeField;
	JoinRoomClick(ProfileDialog p, final TextField nameField, final TextField codeField) {
		super();
		this.screen = p;
		this.nameField = nameField;
		this.codeField = codeField;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
        // pendingAction is set to 2 even when the validation below fails.
        GameState.pendingAction = 2;
        // The trimmed name is kept on the screen, but the untrimmed text is what gets sent.
        this.screen.inputName = nameField.getText().toString().trim();
        // An empty code is refused first; then a name equal to the wdp-nsdtm text is refused.
        if (codeField.getText().toString().equals("")) {
            this.screen.screen.showMessage(
                    Assets.getString("str-vlnotpt"), 100,
                    770, true);
        } else if (this.screen.inputName.equals(Assets
                .getString("wdip-nsdtm"))) {
            this.screen.screen.showMessage(
                    Assets.getString("wdp-mes12"), 100,
                    770, true);
        } else {
            NetworkClient
                    .send(RequestFactory
                            .buildRequest1999(
                            		codeField.getText().toString(),
                            		nameField.getText().toString(),
                                    1));
            this.screen.setBlocker(true);
        }
	}
}
