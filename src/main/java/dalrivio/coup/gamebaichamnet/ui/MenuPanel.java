/*
 * Builds the in-game menu group: a background plus up to three buttons for leave, register and
 * help. Each button gets a listener that calls back into this panel. leaveGame and resign decide
 * whether to send the leave request right away or first show a confirm dialog. That dialog is kept
 * in the package field that CancelListener and DismissListener read when clicked. GameState must
 * already hold the current game id, table, user and registration flag when these run.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.dialog.DialogController2;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

public class MenuPanel extends Group {

	private BaseGameScreen<?> screen;
	private Image background;

	public MenuPanel(BaseGameScreen<?> screen) {
		this.screen = screen;
		background = new Image(Assets.getDrawable("db-np-menu-bg"));
		background.setWidth(308);

		// Game id 4 has no leave button, so its background is cut from 303 to 210, about one
		// 90-unit button row less.
		if(GameState.currentGameId == 4) {
			background.setHeight(210);
		} else {
			background.setHeight(303);
		}

		addActor(background);

		if(GameState.currentGameId != 4) {
			ButtonWithLabel leaveGameButton = new ButtonWithLabel("db-np-menubtn-bg", "btn-out-game", 0, 4, Assets.getString("ig-tn"));
			leaveGameButton.addListener(new MenuOptionListener(this,screen));
			leaveGameButton.setPosition(14, 26);
			addActor(leaveGameButton);
		}
		ButtonWithLabel registerButton;
		// GameState.leaveRegistered picks the label and icon, but ForfeitListener handles the
		// click in every case.
		if (!GameState.leaveRegistered) {
			if(GameState.currentGameId == 4) {
				registerButton = new ButtonWithLabel("db-np-menubtn-bg", "btn-regisout", 0, 0, Assets.getString("ig-tp"));
			} else {
				registerButton = new ButtonWithLabel("db-np-menubtn-bg", "btn-regisout", 0, 0, Assets.getString("ig-dkt"));
			}
		} else {
			registerButton = new ButtonWithLabel("db-np-menubtn-bg", "btn-cencel-regisout", 0, 0, Assets.getString("ig-hdkt"));

		}
		registerButton.addListener(new ForfeitListener(this,screen));
		ButtonWithLabel helpButton = new ButtonWithLabel("db-np-menubtn-bg", "btn-help", 0, 0,
				Assets.getString("ig-hdc"));
		helpButton.addListener(new HelpListener(this));

		// Buttons are stacked 90 units apart from y 26. With id 4 that gives help at 26 and
		// register at 116; otherwise leave is at 26, help at 116 and register at 206.
		if(GameState.currentGameId == 4) {
			helpButton.setPosition(14, 26);
			registerButton.setPosition(14, 116);
		}else {
			helpButton.setPosition(14, 116);
			registerButton.setPosition(14, 206);
		}
		addActor(helpButton);
		addActor(registerButton);
	}

	/**
	 * Set by leaveGame and resign before a dialog is shown. The cancel and dismiss listeners read
	 * it when clicked.
	 */
	DialogController2 dialog;

	/**
	 * Before the table starts, or when disbanded is true, the leave request is sent at once.
	 * Otherwise the player must first confirm through a dialog handled by CancelListener.
	 */
	public void leaveGame(boolean disbanded) {
		if (GameState.currentTable.isStarted) {
			if (disbanded) {
				NetworkClient.send(RequestFactory.buildRequest1103(GameState.currentUser.userId, GameState.tableId, 0));
			} else {
				dialog = new DialogController2(screen.mainStage, screen.overlayStage);
				String _string4leavingerror = Assets.getString("gmn-str-mes");
				CancelListener cancel = new CancelListener(this);
				dialog.showConfirm(_string4leavingerror, cancel, true, true);
			}
		} else {
			NetworkClient.send(RequestFactory.buildRequest1103(GameState.currentUser.userId, GameState.tableId, 0));
		}
	}

	/**
	 * Observers and tables that have not started leave at once. A seated player in a started game
	 * sees a confirm dialog instead.
	 */
	public void resign() {
		if (GameState.currentTable.isStarted) {
			// If looking up the player throws, the error is printed and the player is treated as
			// seated, so the dialog path runs.
			try {
				Player player = GameState.currentTable.findPlayer(GameState.currentUser.userId);
				if (player.isObserve) {
					NetworkClient.send(RequestFactory.buildRequest1103(GameState.currentUser.userId, GameState.tableId, 0));
					return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Null seats and observers are skipped, so only seated players are counted.
			int activePlayers = 0;
			for (Player player : GameState.currentTable.players) {
				if (player == null) {
					continue;
				}
				if (!player.isObserve) {
					++activePlayers;
				}
			}
			dialog = new DialogController2(screen.mainStage, screen.overlayStage);
			// Example: a stake of 10 and a bet unit of 1000 give 10000, which is formatted into
			// the message between the two string parts.
			long roomBet = GameState.currentTable.stake * GameState.betUnit;
			String _string4leavingerror = Assets.getString("gmn-str1") + " " + Formatter.format(roomBet) + " " + Assets.getString("gmn-str2");
			// With exactly two seated players, the stake-based message is replaced by a different
			// fixed string.
			if (activePlayers == 2) {
				_string4leavingerror = Assets.getString("gmn-str3");
			}
			DismissListener dismiss = new DismissListener(this);
			// toArray copies the actors into a new array, so removing them inside the loop does
			// not disturb the loop.
			for (Actor actor : screen.overlayStage.getActors().toArray(Actor.class)) {
				if ((actor instanceof StatusIcon2)) {
					actor.setVisible(false);
					actor.remove();
				}
			}
			// Any open Window on the overlay is removed so that the new dialog is the only window
			// shown.
			for (Actor actor : screen.overlayStage.getActors().toArray(Actor.class)) {
				if ((actor instanceof Window)) {
					actor.remove();
				}
			}
			dialog = new DialogController2(screen.mainStage, screen.overlayStage);
			dialog.showConfirm(_string4leavingerror, dismiss, true, true);
		} else {
			NetworkClient.send(RequestFactory.buildRequest1103(GameState.currentUser.userId, GameState.tableId, 0));
		}
	}

	/**
	 * Sends the help request tagged with the current game id.
	 */
	public void openHelp() {
		NetworkClient.send(RequestFactory.buildRequest2010(GameState.currentGameId));
	}

}
