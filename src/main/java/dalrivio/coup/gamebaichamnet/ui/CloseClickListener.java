/*
 * Close-icon handler that MessageDialog attaches to its close image when built around a
 * TabbedInfoDialog; a click only calls fadeOut on that tabbed dialog.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.dialog.TabbedInfoDialog;

class CloseClickListener extends ClickListener {
    final MessageDialog dialog;
    final TabbedInfoDialog callback;

    CloseClickListener(MessageDialog dialog, TabbedInfoDialog callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        callback.fadeOut();
    }
}
