/*
 * Click handler for the history close button: a click asks ChatManager to hide the shared
 * HistoryPanel instance.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
    final private HistoryPanel owningPanel;

    CloseClickListener(HistoryPanel owningPanel) {
        this.owningPanel = owningPanel;
    }

    public void clicked(InputEvent event, float x, float y) {
        ChatManager.getInstance().showPanel(false, HistoryPanel.getInstance());
    }
}
