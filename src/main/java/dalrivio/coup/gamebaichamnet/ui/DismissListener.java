package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

/**
 * Confirm handler for resign. It sends request 0, then calls showConfirm with empty text.
 * owner.dialog must already be set.
 */
class DismissListener extends ClickListener {
	DismissListener(MenuPanel parent) {
		this.owner = parent;
	}

	final MenuPanel owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		NetworkClient.send(RequestFactory.buildTimerRequest(GameState.user.name, GameState.table.id, 0));
		owner.dialog.showConfirm("", null, false, false);
	}
}
