/*
 * Handles clicks on MenuPanel's help button, which asks the server for help on the game currently
 * being played.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class HelpListener extends ClickListener {
	HelpListener(MenuPanel parent) {
		this.owner = parent;
	}

	final MenuPanel owner;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The game id is recorded before the request goes out, so the help content can be matched
		// to it.
		GameState.helpGame = GameState.currentGameId;
		owner.openHelp();
	}
}
