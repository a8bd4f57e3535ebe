package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Home tile of Xì Tố (game 2): enters its room list while slot 2's status is 1.
 */
class XitoClickListener extends ClickListener {

	final HomeScreen screen;

	XitoClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.gameConfigs.get(2).getStatus() == 1) {
			screen.enterRoom(2);
		}
	}
}
