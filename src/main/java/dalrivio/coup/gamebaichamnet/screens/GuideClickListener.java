package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * The guide button, shown in place of the top-list button. It asks for the rules the way the
 * lobby's guide button does; the 2010 reply opens them in a HelpDialog (BaseGameScreen.showPopup).
 */
class GuideClickListener extends ClickListener {

	final HomeScreen screen;

	GuideClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		// The game id and the one in the request must stay the same.
		GameState.currentGameId = 30;
		NetworkClient.send(RequestFactory.buildRequest2010(30));
		screen.statusPanel.setLoading(true);
	}
}
