/*
 * Click handler that logs, then calls sendBaoSam with true and then hides cancelBaoSamButton on
 * the screen. The button is hidden only after sendBaoSam returns, so an exception there leaves it
 * visible.
 */
package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;

/**
 * Declines báo sâm and hides cancelBaoSamButton in the same click.
 */
class DealShowClickListener extends ClickListener {
	final SamLocScreen screen;

	DealShowClickListener(SamLocScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		Gdx.
			app.log("Card Screen", "deal card");
		this.screen.sendBaoSam(true);
		this.screen.cancelBaoSamButton.setVisible(false);
	}
}
