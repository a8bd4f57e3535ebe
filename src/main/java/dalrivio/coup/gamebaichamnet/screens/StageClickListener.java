package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The player's own avatar opens the profile dialog.
 */
class StageClickListener extends ClickListener {

	final BaseGameScreen screen;

	StageClickListener(BaseGameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.showGamePanel(true, true);
	}
}
