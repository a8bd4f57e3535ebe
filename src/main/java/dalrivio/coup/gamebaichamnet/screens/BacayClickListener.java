package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Home tile of Ba Cây (game 1): enters its room list while slot 1's status is 1.
 */
class BacayClickListener extends ClickListener {

	final HomeScreen screen;

	BacayClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.gameConfigs.get(1).getStatus() == 1) {
			screen.enterRoom(1);
		}
	}
}
