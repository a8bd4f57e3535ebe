package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class SaveGameListener extends ClickListener {
	
	final HomeScreen screen;
	
	SaveGameListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if (GameState.saveEnabled.equals("1") && GameState.saveNotice.equals("")) {
			// A new SaveGameScreen is built on every click.
			screen.game.changeScreen(new SaveGameScreen(screen.game));
			// remember the scroll position so it can be restored on return
			GameState.homeScrollPercent = screen.gameScroll.getScrollPercentX();
		} else if (GameState.saveEnabled.equals("1") && !GameState.saveNotice.equals("")) {
			// The notice replaces the screen change; the scroll position is not stored on this
			// path.
			screen.showMessage(GameState.saveNotice, 100, 770, true);
		}
	}
}
