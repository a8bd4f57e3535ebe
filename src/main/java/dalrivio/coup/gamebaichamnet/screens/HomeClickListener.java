package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The settings button of the home top bar opens the settings panel.
 */
class HomeClickListener extends ClickListener {

	final HomeScreen screen;

	HomeClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.menuPanel.showPanel(true, true);
	}
}
