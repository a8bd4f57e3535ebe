package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.taixiu.TaiXiuPanel;

/**
 * A tap on the floating bubble opens the Tài Xỉu panel on the screen's overlay. It stays open
 * across screens (restoreActors) until its own close button removes it.
 */
class BubbleListener extends ClickListener {

	final BaseGameScreen screen;

	BubbleListener(BaseGameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		if (!TaiXiuPanel.resultShown) {
			// the bubble moves from screen to screen with this listener: the panel goes on the
			// screen showing now, not on the one the bubble was made on
			BaseGameScreen current = (BaseGameScreen) screen.game.getScreen();
			TaiXiuPanel panel = TaiXiuPanel.getInstance();
			current.overlayStage.addActor(panel);
			panel.setStages(current.mainStage, current.overlayStage);
			TaiXiuPanel.resultShown = true;
			// the chat of room 30 is loaded with the panel, as the slot screens load theirs
			if (Menu.GameState.chatEnabled.equals("1"))
				NetworkClient.send(RequestFactory.buildRequest2019(30L));
		}
		// the bubble stays above the panel
		BaseGameScreen.bubble.toFront();
	}
}
