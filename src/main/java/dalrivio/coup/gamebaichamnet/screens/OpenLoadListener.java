package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class OpenLoadListener extends ClickListener {
	
	final HomeScreen screen;
	
	OpenLoadListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The panel opens only when loading is enabled and loadNotice is empty.
		if (GameState.loadEnabled.equals("1") && GameState.loadNotice.equals("")) {
			screen.turnPanel.show(true, true);
		} else if (GameState.loadEnabled.equals("1") && !GameState.loadNotice.equals("")) {
			// When loadEnabled is not "1", the click has no effect at all.
			screen.showMessage(GameState.loadNotice, 100, 770, true);
		}
	}
}
