/*
 * Opens the game history on a click only when game config entry 34 reports status 1; otherwise the
 * click is ignored.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class OpenSettingsListener extends ClickListener {
	
	final HomeScreen screen;
	
	OpenSettingsListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if( GameState.gameConfigs.get( 34 ).getStatus() == 1 ) {
			screen.openGameHistory();
		}
	}
}
