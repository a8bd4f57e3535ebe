package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * "HUY" on a pending top-up row: the row greys out and takes no more touches, as the rows that
 * can no longer be cancelled look.
 */
class HistoryCancelListener extends ClickListener {
    final HistoryRow row;

    HistoryCancelListener(HistoryRow row) {
        this.row = row;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        row.setTouchable(Touchable.disabled);
        row.addAction(Actions.alpha(0.5f, 0.2f));
    }
}
