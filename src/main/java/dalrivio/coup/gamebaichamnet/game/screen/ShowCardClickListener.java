/*
 * Each click calls the TablePlayScreen's cancelBaoSam; the screen, set at construction, is the
 * listener's only state and nothing is checked first.
 */
package dalrivio.coup.gamebaichamnet.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowCardClickListener extends ClickListener {
	final TablePlayScreen screen;

	ShowCardClickListener(TablePlayScreen paramTablePlayScreen) {
		this.screen = paramTablePlayScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.cancelBaoSam();
	}
}
