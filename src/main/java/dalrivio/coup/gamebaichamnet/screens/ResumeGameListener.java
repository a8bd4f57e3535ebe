package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class ResumeGameListener extends ClickListener {
	
	final HomeScreen screen;
	
	ResumeGameListener(HomeScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// messageEnabled and messageDisabledText must be non-null; equals() is called on them directly.
		if (GameState.messageEnabled.equals("1") && GameState.messageDisabledText.equals("")) {
			// With the feature on and no notice, the panel opens and the watch request goes out
			// together.
			screen.matchHistoryDialog.show(true, true);
			NetworkClient.send(RequestFactory.buildRequest2002(0));
		} else if (GameState.messageEnabled.equals("1") && !GameState.messageDisabledText.equals("")) {
			// When messageEnabled is not "1", neither branch runs and the click does nothing.
			screen.showMessage(GameState.messageDisabledText, 100, 770, true);
		}
	}
}
