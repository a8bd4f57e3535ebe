/*
 * Each click calls the screen's sendBaoSam with false; the listener holds only the TablePlayScreen
 * given at construction and checks nothing.
 */
package dalrivio.coup.gamebaichamnet.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FalseClickListener extends ClickListener {
	final TablePlayScreen screen;

	FalseClickListener(TablePlayScreen paramTablePlayScreen) {
		this.screen = paramTablePlayScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.sendBaoSam(false);
	}
}
