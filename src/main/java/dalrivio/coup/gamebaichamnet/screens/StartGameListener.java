/*
 * On a click, sends a room request for the current table's room id and puts the status panel into
 * its loading state.
 */
package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class StartGameListener extends ClickListener {

	final HomeScreen screen;
	
	StartGameListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// The request is sent before loading is shown, and nothing here waits for a reply.
		NetworkClient.send( RequestFactory.buildRoomRequest( (int) GameState.currentTable.roomId ) );
		screen.statusPanel.setLoading(true);
	}
}
