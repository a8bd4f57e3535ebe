/*
 * Opens the game lobby on a click, but only when game config entry 32 has status 1; any other
 * status leaves the click without effect.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class OpenMenuListener extends ClickListener {
	
	final HomeScreen screen;
	
	OpenMenuListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if( GameState.gameConfigs.get( 32 ).getStatus() == 1 ) {
			screen.openGameLobby();
		}
	}
}
