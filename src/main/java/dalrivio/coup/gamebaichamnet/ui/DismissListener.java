/*
 * Handles a click on the confirm dialog that MenuPanel.resign opens. It sends the same request
 * with flag 0 as the other leave paths, then calls showConfirm on the owner's dialog with an empty
 * message and no listener.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class DismissListener extends ClickListener {
	DismissListener(MenuPanel parent) {
		this.owner = parent;
	}

	final MenuPanel owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		NetworkClient.send(RequestFactory.buildRequest1103(GameState.currentUser.userId, GameState.tableId, 0));
		// This relies on resign having stored the dialog in the owner before showing it.
		owner.dialog.showConfirm("", null, false, false);
	}
}
