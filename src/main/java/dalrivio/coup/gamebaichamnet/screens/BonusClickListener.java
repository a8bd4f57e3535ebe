package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The "+bonus" Facebook button opens the link-Facebook dialog.
 */
class BonusClickListener extends ClickListener {

	final HomeScreen screen;

	BonusClickListener(HomeScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.facebookLinkDialog.setWindowShown(true, true);
	}
}
