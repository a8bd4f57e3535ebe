/*
 * Handles clicks on MenuPanel's register button, whatever label that button shows. It sends the
 * request with flag 1 for the current user and table, then toggles the game screen's chat panel.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class ForfeitListener extends ClickListener {
	ForfeitListener(MenuPanel parent,BaseGameScreen<?> screen) {
		this.owner = parent;
		this.screen = screen;
	}

	final MenuPanel owner;
	final BaseGameScreen<?> screen;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// This is the only listener here that passes 1 as the last argument; the leave paths pass
		// 0.
		NetworkClient.send(RequestFactory.buildRequest1103(GameState.currentUser.userId, GameState.tableId, 1));
		screen.toggleChatPanel();
	}
}
