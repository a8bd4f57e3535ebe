package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;

/**
 * Declares báo sâm and, unlike the cancel listener, leaves cancelBaoSamButton as it is.
 */
class DealHideClickListener extends ClickListener {
	final SamLocScreen screen;

	DealHideClickListener(SamLocScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		Gdx.
			app.log("Card Screen", "deal card");
		this.screen.sendBaoSam(false);
	}
}
