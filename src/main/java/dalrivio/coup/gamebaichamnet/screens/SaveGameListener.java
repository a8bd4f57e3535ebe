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
		if (GameState.transferEnabled.equals("1") && GameState.transferDisabledText.equals("")) {
			// A new CommandScreen is built on every click.
			screen.game.changeScreen(new CommandScreen(screen.game));
			// remember the scroll position so it can be restored on return
			GameState.homeScrollPercent = screen.gameScroll.getScrollPercentX();
		} else if (GameState.transferEnabled.equals("1") && !GameState.transferDisabledText.equals("")) {
			// The notice replaces the screen change; the scroll position is not stored on this
			// path.
			screen.showMessage(GameState.transferDisabledText, 100, 770, true);
		}
	}
}
