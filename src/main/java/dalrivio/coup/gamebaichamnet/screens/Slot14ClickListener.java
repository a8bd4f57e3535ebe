/*
 * Enters room 14 on a click when game config entry 14 has status 1; with any other status the
 * click does nothing.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class Slot14ClickListener extends ClickListener {

	final HomeScreen screen;
	
	Slot14ClickListener(HomeScreen screen ) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if( GameState.gameConfigs.get( 14 ).getStatus() == 1 ) {
			screen.enterRoom(14);
		}
	}
}
