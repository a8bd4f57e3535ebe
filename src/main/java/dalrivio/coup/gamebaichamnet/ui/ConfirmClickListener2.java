/*
 * Confirm-button handler for the confirmation panel: a click runs the base ClickListener handling
 * first and then calls goBack on the MatchHistoryDialog given at construction.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.dialog.MatchHistoryDialog;

class ConfirmClickListener2 extends ClickListener {

    final DialogPanel panel;
    final MatchHistoryDialog callback;

    ConfirmClickListener2(DialogPanel table, MatchHistoryDialog dlg){
        panel = table;
        callback = dlg;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        callback.goBack();
    }
}
