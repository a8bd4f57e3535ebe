package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Home tile of Poker (game 3): enters its room list while slot 3's status is 1.
 */
class PokerClickListener extends ClickListener {

	final HomeScreen screen;

	PokerClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.gameConfigs.get(3).getStatus() == 1) {
			screen.enterRoom(3);
		}
	}
}
