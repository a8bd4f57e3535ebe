/*
 * Moves the selection in TaiXiuSessionPanel's page strip one page back, requests that page from
 * the server and scrolls the strip to follow.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class PreviousPageListener extends ClickListener {
	final TaiXiuSessionPanel panel;

	PreviousPageListener(TaiXiuSessionPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		int current = 1;
		for (int i = 0; i < this.panel.sessionCount; i++) {
			if (this.panel.rowWidgets.get(i).isSelected())
				current = this.panel.rowWidgets.get(i).value;
			// The check uses current as read so far, so rows before the selected one keep their
			// state.
			if (current > 1)
				this.panel.rowWidgets.get(i).setSelected(false, this.panel.rowWidgets.get(i).value);
		}
		NetworkClient.send(RequestFactory.buildRequest1801(9, 0, 0L, 1, this.panel.currentSessionId, current - 1));
		if (current > 1)
			this.panel.rowWidgets.get(current - 2).setSelected(true, current - 1);
		// For 20 pages at page 10 the strip scrolls to (10 - 8) * (1 / 11), about 0.18.
		if (current <= this.panel.sessionCount - 7)
			this.panel.sessionScrollPane.setScrollPercentX((current - 8) * (1f / (this.panel.sessionCount - 9f)));
	}

}
