/*
 * Closes the session panel on click by calling the static close, which removes the shared
 * instance.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelCloseListener extends ClickListener {
	final TaiXiuSessionPanel panel;

	PanelCloseListener(TaiXiuSessionPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		TaiXiuSessionPanel.close();
	}

}
