package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.game.InventoryScreen;

/**
 * The top-list button: a press bounce, then the top-list screen. The button is hidden when
 * topEnabled is "0", so the click only checks the same flag.
 */
class TopClickListener extends ClickListener {

	final HomeScreen screen;
	final Image image;

	TopClickListener(HomeScreen screen, Image image) {
		this.screen = screen;
		this.image = image;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		image.setOrigin(x, y);
		image.addAction(Actions.sequence(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f)));
		if (!GameState.topEnabled.equals("0")) {
			SoundManager.play(137);
			screen.game.changeScreen(new InventoryScreen(screen.game));
			// the next home build scrolls back to where the player left
			GameState.homeScrollPercent = screen.gameScroll.getScrollPercentX();
		}
	}
}
