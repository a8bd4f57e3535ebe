package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;

/**
 * Passes every click straight to the screen's advanceDealRound (the sort), with no checks.
 */
class ActionClickListener extends ClickListener {
	final SamLocScreen screen;

	ActionClickListener(SamLocScreen paramCardScreen)
	{
		this.screen = paramCardScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		this.screen.advanceDealRound();
	}
}
