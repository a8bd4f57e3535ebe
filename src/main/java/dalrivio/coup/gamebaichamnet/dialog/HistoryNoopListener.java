/*
 * Listener for the hidden detail-view button; it only runs ClickListener's own click handling and
 * changes no dialog state.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HistoryNoopListener extends ClickListener {
	final MatchHistoryDialog dialog;

	HistoryNoopListener(MatchHistoryDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
	}
}
