package dalrivio.coup.gamebaichamnet.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.game.ShopScreen;
import dalrivio.coup.gamebaichamnet.ui.LogoBanner;

/**
 * The prize-exchange banner at the bottom of the home screen. Like the lobby footer it pulses and
 * opens the shop screen for flag "1" with no message; a message is shown instead.
 */
class AvatarClickListener extends ClickListener {

	final HomeScreen screen;
	final LogoBanner banner;

	AvatarClickListener(HomeScreen screen, LogoBanner banner) {
		this.screen = screen;
		this.banner = banner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		banner.setOrigin(Align.center);
		banner.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.04f), Actions.scaleTo(1.0f, 1.0f, 0.03f)));
		if (GameState.shopFlag.equals("1") && GameState.shopMessage.equals("")) {
			screen.game.changeScreen(new ShopScreen(screen.game));
			GameState.homeScrollPercent = screen.gameScroll.getScrollPercentX();
		} else if (GameState.shopFlag.equals("1")) {
			screen.showMessage(GameState.shopMessage, 100, 770, true);
		}
	}
}
