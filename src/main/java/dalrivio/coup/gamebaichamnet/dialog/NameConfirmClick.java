package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Sets the nickname once; once set, clicks go straight to sub-tab 2.
 */
final class NameConfirmClick extends ClickListener {
	final ProfileDialog screen;
	final TextField nameField;
	NameConfirmClick(ProfileDialog p, final TextField nameField) {
		super();
		this.screen = p;
		this.nameField = nameField;
	}
	@Override
	public void clicked(InputEvent event, float x, float y) {
		try {
			if (!(GameState.currentUser.phone == null || GameState.currentUser.phone.equals(""))) {
				this.screen.showSubTab(2);
			} else {
				String name = nameField.getText().toString();
				// Only names of 10 to 13 characters pass; an empty field gets the same message.
				if (!(name != null && name.length() != 0) || name.length() < 10 || name.length() > 13) {
					screen.screen.showMessage(Assets.getString("wdp-mes6"), 100,
							770, true);
				} else {
					// Stored before sending, so later clicks take the first branch.
					GameState.currentUser.phone = name;
					NetworkClient.send(RequestFactory.buildRequest1123(
							"", "", "", name));
					screen.setBlocker(true);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
