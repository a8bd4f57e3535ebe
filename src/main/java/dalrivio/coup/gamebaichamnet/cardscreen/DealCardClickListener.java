package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;

/**
 * Button listener that logs and passes the turn (cancelBaoSam); it keeps no state of its own.
 */
class DealCardClickListener extends ClickListener {
	final SamLocScreen screen;

	DealCardClickListener(SamLocScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		Gdx.
			app.log("Card Screen", "deal card");
		this.screen.cancelBaoSam();
	}
}
