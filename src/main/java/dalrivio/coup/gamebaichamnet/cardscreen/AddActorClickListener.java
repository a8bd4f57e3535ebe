/*
 * Adds the ResultPanel given at construction to the screen's mainStage on each click, so every
 * click adds that same panel instance again rather than a new one.
 */
package dalrivio.coup.gamebaichamnet.cardscreen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.samloc.SamLocScreen;

class AddActorClickListener extends ClickListener {
	final SamLocScreen screen;
	final ResultPanel card;

	AddActorClickListener(SamLocScreen paramCardScreen, ResultPanel paramCard)
	{
		this.screen = paramCardScreen;
		this.card = paramCard;
	}

	@Override
	public void clicked(InputEvent event, float x, float y)
	{
		this.screen.mainStage.addActor(this.card);
	}
}
