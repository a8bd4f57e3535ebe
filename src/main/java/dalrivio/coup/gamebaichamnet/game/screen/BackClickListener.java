/*
 * Every click calls submitPlayedCards on the TablePlayScreen passed in at construction; nothing
 * else is checked or stored.
 */
package dalrivio.coup.gamebaichamnet.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {
	final TablePlayScreen screen;

	BackClickListener(TablePlayScreen paramTablePlayScreen) {
		this.screen = paramTablePlayScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.submitPlayedCards();
	}
}
