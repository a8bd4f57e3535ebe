/*
 * Close-icon handler for a MessageDialog built around a QuestDialog: a click only asks that quest
 * dialog to fade its window out and leaves the MessageDialog itself untouched.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.dialog.QuestDialog;

class CancelClickListener extends ClickListener {
    final MessageDialog dialog;
    final QuestDialog callback;

    CancelClickListener(MessageDialog dialog, QuestDialog callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        callback.fadeOutWindow();
    }
}
