/*
 * Each click hides the screen's cancelBaoSamButton first and then calls sendBaoSam with true, so
 * the button is hidden even if that call throws.
 */
package dalrivio.coup.gamebaichamnet.game.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideCardClickListener extends ClickListener {
	final TablePlayScreen screen;

	HideCardClickListener(TablePlayScreen paramTablePlayScreen) {
		this.screen = paramTablePlayScreen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		this.screen.cancelBaoSamButton.setVisible(false);
		this.screen.sendBaoSam(true);
	}
}
