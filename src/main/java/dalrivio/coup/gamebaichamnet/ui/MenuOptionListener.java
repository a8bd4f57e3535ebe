/*
 * Handles clicks on MenuPanel's leave-game button and chooses how to leave based on
 * GameState.currentGameId. Some ids go through MenuPanel.leaveGame with the matching screen's
 * gameOver flag, some through MenuPanel.resign, and the rest send the leave request directly.
 * After any branch the chat panel is toggled.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.bacay.card.BacayGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.lieng.card.LiengScreen;
import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;
import dalrivio.coup.gamebaichamnet.table2.TableScreen;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class MenuOptionListener extends ClickListener {
	MenuOptionListener(MenuPanel parent,BaseGameScreen<?> screen) {
		this.owner = parent;
		this.screen = screen;
	}

	final MenuPanel owner;
	final BaseGameScreen<?> screen;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		try {
			// For this id, the disbanded flag comes from the static PokerScreen instance, which
			// must exist at click time.
			if (GameState.currentGameId == 3) {
				owner.leaveGame(PokerScreen.instance.gameOver);
			} else if (GameState.currentGameId == 7) {
				// Ids 7, 19, 12 and 17 all take the resign path, which counts active players and
				// may show a confirm dialog.
				owner.resign();
			} else if (GameState.currentGameId == 19) {
				owner.resign();
			} else if (GameState.currentGameId == 12) {
				owner.resign();
			} else if (GameState.currentGameId == 17) {
				owner.resign();
			} else if (GameState.currentGameId == 4) {
				// Id 4 and every id not listed below skip any dialog and send the request with
				// flag 0 right away.
				NetworkClient.send(RequestFactory.buildRequest1103(GameState.currentUser.userId, GameState.tableId, 0));
			} else if (GameState.currentGameId == 2) {
				System.err.println(TableScreen.instance.gameOver);
				owner.leaveGame(TableScreen.instance.gameOver);
			} else if (GameState.currentGameId == 13) {
				owner.leaveGame(LiengScreen.instance.gameOver);
			} else if (GameState.currentGameId == 1) {
				owner.leaveGame(BacayGameScreen.instance.gameOver);
			} else {
				NetworkClient.send(RequestFactory.buildRequest1103(GameState.currentUser.userId, GameState.tableId, 0));
			}
			// If any branch throws, the exception is printed and this toggle is skipped.
			screen.toggleChatPanel();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
