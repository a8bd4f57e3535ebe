/*
 * OK-button handler that MessageDialog attaches when built around a TabbedInfoDialog; after the
 * base ClickListener handling runs, a click calls requestReward on that tabbed dialog.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.dialog.TabbedInfoDialog;

class OkClickListener extends ClickListener {
    final MessageDialog dialog;
    final TabbedInfoDialog callback;

    OkClickListener(MessageDialog dialog, TabbedInfoDialog callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        callback.requestReward();
    }
}
