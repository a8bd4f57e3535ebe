/*
 * Close-icon handler that PromptDialog attaches to its close image; a click asks the owning
 * HistoryPanel to hide its overlay.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PromptCloseListener extends ClickListener {
    final PromptDialog dialog;
    final HistoryPanel callback;

    PromptCloseListener(PromptDialog dialog, HistoryPanel callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        callback.hideOverlay();
    }
}
