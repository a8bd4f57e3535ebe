/*
 * Forwards a click on a MessageRow's cover label to the dialog's openRecord, passing the row's
 * list index. The row reference is kept in a field but is not used here.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.dialog.MatchHistoryDialog;

class RowClickListener extends ClickListener {
    final MessageRow row;
    final MatchHistoryDialog listener;
    final int index;

    RowClickListener(final MessageRow row, final MatchHistoryDialog listener, final int index) {
        this.row = row;
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void clicked(final InputEvent event, final float x, final float y) {
        // Lets ClickListener update its own click state before the dialog is told.
        super.clicked(event, x, y);
        this.listener.openRecord(this.index);
    }
}
