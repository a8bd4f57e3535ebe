/*
 * Close-button handler for the confirmation panel: each click calls fadeOverlay on the
 * MatchHistoryDialog passed in, and the base ClickListener clicked is not invoked.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.dialog.MatchHistoryDialog;

class CloseClickListener2 extends ClickListener {

    final DialogPanel panel;
    final MatchHistoryDialog callback;

    CloseClickListener2(DialogPanel table, MatchHistoryDialog dlg){
        panel = table;
        callback = dlg;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        callback.fadeOverlay();
    }
}
