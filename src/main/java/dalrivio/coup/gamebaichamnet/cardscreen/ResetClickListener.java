package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;

class ResetClickListener extends ClickListener {
	final SamLocScreen screen;

	ResetClickListener(SamLocScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);

		// The base ClickListener handling runs first, then the screen's info dialog is shown.
		this.screen.infoDialog.show(true, true, 0);
	}
}
