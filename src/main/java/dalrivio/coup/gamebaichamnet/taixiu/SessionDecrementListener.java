/*
 * Handles the right session arrow: steps the panel's selectedIndex down by one, hides this arrow
 * at index 0 and shows the left arrow again, then asks TaiXiuPanel for that entry's history and
 * stores the index as its roomId.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SessionDecrementListener extends ClickListener {
	final TaiXiuSessionPanel panel;

	SessionDecrementListener(TaiXiuSessionPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		if (panel.selectedIndex > 0) {

			panel.selectedIndex--;
			if (panel.selectedIndex == 0)
				panel.sessionRightButton.setVisible(false);

			panel.sessionLeftButton.setVisible(true);
			TaiXiuPanel.getInstance().sendHistoryRequest(panel.selectedIndex);
			TaiXiuPanel.getInstance().roomId = panel.selectedIndex;
		}
	}

}
