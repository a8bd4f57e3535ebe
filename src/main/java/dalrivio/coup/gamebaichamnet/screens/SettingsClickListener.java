package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The gift-code group of the home top bar opens the gift-code dialog.
 */
class SettingsClickListener extends ClickListener {

	final HomeScreen screen;

	SettingsClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.tablePanel.setDialogShown(true, true);
	}
}
