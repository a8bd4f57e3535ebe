package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * OK of the exit confirmation (BaseGameScreen.showConfirm) leaves the program.
 */
class ConfirmListener extends ClickListener {

	final BaseGameScreen screen;

	ConfirmListener(BaseGameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.exitGame("", true, true);
	}
}
