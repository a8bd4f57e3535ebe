package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Clock tab: asks for the player's own bet history (1801 a0 10); the reply opens HistoryPanel with
 * its rows.
 */
class TimeTabListener extends ClickListener {
    final TaiXiuPanel panel;

    TimeTabListener(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        NetworkClient.send(RequestFactory.buildRequest1801(10, 0, 0L, 1, 0L, 0));
    }
}
