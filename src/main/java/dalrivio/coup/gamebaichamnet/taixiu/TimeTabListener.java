package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.MatchRecord;

import java.util.Vector;

/**
 * Clock tab: opens the player's own bet history. No request for its rows is known, so it opens
 * empty.
 */
class TimeTabListener extends ClickListener {
    final TaiXiuPanel panel;

    TimeTabListener(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.panel.showDetailPanel(new Vector<MatchRecord>());
    }
}
