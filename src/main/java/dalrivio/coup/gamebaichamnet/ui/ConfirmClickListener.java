/*
 * OK-button handler for a MessageDialog built around a QuestDialog: after the base ClickListener
 * handling runs, a click asks that quest dialog to refresh.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.dialog.QuestDialog;

class ConfirmClickListener extends ClickListener {
    final MessageDialog dialog;
    final QuestDialog callback;

    ConfirmClickListener(MessageDialog dialog, QuestDialog callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        callback.refresh();
    }
}
