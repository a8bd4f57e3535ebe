package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Home tile of Tiến Lên (game 7): enters its room list while slot 7's status is 1.
 */
class TienLenClickListener extends ClickListener {

	final HomeScreen screen;

	TienLenClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.gameConfigs.get(7).getStatus() == 1) {
			screen.enterRoom(7);
		}
	}
}
