package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * OK of the connection-lost / signed-out dialog (BaseGameScreen.showDialog): the shared panels
 * are torn down and the program starts over at the loading screen, which connects again.
 */
class TwoLineListener extends ClickListener {

	final BaseGameScreen screen;

	TwoLineListener(BaseGameScreen screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		screen.releaseResources();
		screen.game.changeScreen(new LoadingScreen(screen.game));
	}
}
