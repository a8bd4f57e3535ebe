/*
 * Click handler for the history panel's close button; any click closes the current panel through
 * HistoryPanel.close.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final HistoryPanel panel;

    CloseListener(HistoryPanel panel) {
        super();
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        HistoryPanel.close();
    }
}
