package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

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
			TaiXiuPanel panel = TaiXiuPanel.getInstance();
			screen.overlayStage.addActor(panel);
			panel.setStages(screen.mainStage, screen.overlayStage);
			TaiXiuPanel.resultShown = true;
		}
		// the bubble stays above the panel
		BaseGameScreen.bubble.toFront();
	}
}
