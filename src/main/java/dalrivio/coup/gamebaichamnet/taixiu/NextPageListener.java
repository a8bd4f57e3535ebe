/*
 * Moves the selection in TaiXiuSessionPanel's page strip one page forward, requests that page from
 * the server and scrolls the strip to follow.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class NextPageListener extends ClickListener {
	final TaiXiuSessionPanel panel;

	NextPageListener(TaiXiuSessionPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		// Pages are 1-based, so the row at index current holds the next page.
		int current = 1;
		for (int i = 0; i < this.panel.sessionCount; i++) {
			if (this.panel.rowWidgets.get(i).isSelected())
				current = this.panel.rowWidgets.get(i).value;
			// On the last page nothing is deselected, requested or reselected.
			if (current < this.panel.sessionCount)
				this.panel.rowWidgets.get(i).setSelected(false, this.panel.rowWidgets.get(i).value);
		}
		if (current < this.panel.sessionCount)
			NetworkClient.send(RequestFactory.buildRequest1801(9, 0, 0L, 1, this.panel.currentSessionId, current + 1));
		if (current < this.panel.sessionCount)
			this.panel.rowWidgets.get(current).setSelected(true, current + 1);
		// For 12 pages at page 7 the strip scrolls to (7 - 6) * (1 / 4) = 0.25.
		if (current >= 7)
			this.panel.sessionScrollPane.setScrollPercentX((current - 6) * (1f / (this.panel.sessionCount - 8f)));
	}

}
