/*
 * Forwards each click to the TablePlayScreen's advanceDealRound, checking nothing first; the
 * screen set at construction is its only state.
 */
package dalrivio.coup.gamebaichamnet.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ActionGameClickListener  extends ClickListener {
	final TablePlayScreen screen;

	ActionGameClickListener(TablePlayScreen paramTablePlayScreen) {
		this.screen = paramTablePlayScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.advanceDealRound();
	}
}
