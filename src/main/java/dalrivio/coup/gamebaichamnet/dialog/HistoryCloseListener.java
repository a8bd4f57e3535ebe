/*
 * Closes the history dialog on click, setting screen to 1 first so the next open builds the list
 * view.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HistoryCloseListener extends ClickListener {
	final MatchHistoryDialog dialog;

	HistoryCloseListener(MatchHistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		dialog.screen = 1;
		dialog.show(false, true);
	}
}
