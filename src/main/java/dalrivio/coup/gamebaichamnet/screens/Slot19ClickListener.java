/*
 * Enters room 19 on a click when game config entry 19 has status 1; with any other status the
 * click does nothing.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class Slot19ClickListener extends ClickListener {

	final HomeScreen screen;
	
	Slot19ClickListener(HomeScreen screen ) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {		
		if( GameState.gameConfigs.get( 19 ).getStatus() == 1 ) {
			screen.enterRoom(19);
		}
	}
}
