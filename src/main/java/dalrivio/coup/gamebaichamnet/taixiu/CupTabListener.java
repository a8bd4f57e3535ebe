package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Cup tab: asks for the leaderboard (1801 a0 11); the reply opens LeaderboardDialog with its rows.
 */
class CupTabListener extends ClickListener {
    final TaiXiuPanel panel;

    CupTabListener(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        NetworkClient.send(RequestFactory.buildRequest1801(11, 0, 0L, 1, 0L, 0));
    }
}
