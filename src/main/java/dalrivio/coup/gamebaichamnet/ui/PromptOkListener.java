/*
 * OK-button handler that PromptDialog attaches to its OK button; after base click handling runs,
 * it asks the owning HistoryPanel to open its first page.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PromptOkListener extends ClickListener {
    final PromptDialog dialog;
    final HistoryPanel callback;

    PromptOkListener(PromptDialog dialog, HistoryPanel callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        callback.openFirstPage();
    }
}
