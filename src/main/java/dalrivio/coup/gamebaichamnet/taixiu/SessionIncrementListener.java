/*
 * Handles the left session arrow: steps selectedIndex up while it is below the last index of
 * TaiXiuPanel's historyEntries, hides this arrow on reaching that index, shows the right arrow
 * again and requests that entry's history.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SessionIncrementListener extends ClickListener {
	final TaiXiuSessionPanel panel;

	SessionIncrementListener(TaiXiuSessionPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		// With an empty list the bound is -1, so nothing happens.
		if (panel.selectedIndex < TaiXiuPanel.getInstance().historyEntries.size() - 1) {
			panel.selectedIndex++;
			if (panel.selectedIndex == TaiXiuPanel.getInstance().historyEntries.size() - 1)
				panel.sessionLeftButton.setVisible(false);

			panel.sessionRightButton.setVisible(true);
			TaiXiuPanel.getInstance().sendHistoryRequest(panel.selectedIndex);
			TaiXiuPanel.getInstance().roomId = panel.selectedIndex;
		}
	}

}
