package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Home tile of Sâm Lốc (game 12): enters its room list while slot 12's status is 1.
 */
class SamLocClickListener extends ClickListener {

	final HomeScreen screen;

	SamLocClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.gameConfigs.get(12).getStatus() == 1) {
			screen.enterRoom(12);
		}
	}
}
