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
		// The panel opens only when the advance is enabled and its disabled text is empty.
		if (GameState.advanceEnabled.equals("1") && GameState.advanceDisabledText.equals("")) {
			screen.turnPanel.show(true, true);
		} else if (GameState.advanceEnabled.equals("1") && !GameState.advanceDisabledText.equals("")) {
			// When advanceEnabled is not "1", the click has no effect at all.
			screen.showMessage(GameState.advanceDisabledText, 100, 770, true);
		}
	}
}
