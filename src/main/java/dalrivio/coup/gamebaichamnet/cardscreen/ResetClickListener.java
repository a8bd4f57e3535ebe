package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetClickListener extends ClickListener {
	final CardScreen screen;

	ResetClickListener(CardScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		super.clicked(event, x, y);

		// The base ClickListener handling runs first, then the screen's popup is shown.
		this.screen.popup.show(true, true, 0);
	}
}
