package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

/**
 * Click handler for one page toggle of TaiXiuSessionPanel. index counts from 1: the loop clears
 * rowWidgets entries 0 through index-1.
 */
class PageClickListener extends ClickListener {
    final TaiXiuSessionPanel panel;
    final int index;
    final PageToggle toggle;

    PageClickListener(TaiXiuSessionPanel sessionPanel, int i, PageToggle pageToggle) {
        this.panel = sessionPanel;
        this.index = i;
        this.toggle = pageToggle;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Index 1 does nothing at all: no toggle is cleared and no request is sent.
        if (this.index != 1) {
            int j;
            // Each cleared entry keeps its current number; e.g. index 3 clears the first three
            // entries.
            for (j = 1; j <= this.index; j++) {
                this.panel.rowWidgets.get(j - 1).setSelected(false, this.panel.rowWidgets.get(j - 1).value);
            }
            // Request the page shown by the clicked toggle
            NetworkClient.send(RequestFactory.buildRequest1801(9, 0, 0L, 1, this.panel.currentSessionId, this.toggle.value));
            // Selection is set after the clear, so the clicked toggle ends up selected even if the
            // loop cleared it.
            this.toggle.setSelected(true, this.toggle.value);
        }
    }
}
