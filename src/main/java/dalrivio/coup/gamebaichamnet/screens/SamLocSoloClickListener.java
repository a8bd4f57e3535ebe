package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Home tile of Sâm Lốc solo (game 17): enters its room list while slot 17's status is 1.
 */
class SamLocSoloClickListener extends ClickListener {

	final HomeScreen screen;

	SamLocSoloClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.gameConfigs.get(17).getStatus() == 1) {
			screen.enterRoom(17);
		}
	}
}
