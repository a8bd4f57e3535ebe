/*
 * A click selects game id 30: it stores the id as the shared current game id, sends the request
 * built by buildRequest2010 for it, and sets the status panel to loading.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class ModeClickListener extends ClickListener {
    final TableScreen outer;

    ModeClickListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Stored before the request goes out, so GameState already names game 30 when the send
        // happens.
        GameState.currentGameId = 30;
        NetworkClient.send(RequestFactory.buildRequest2010(30));
        this.outer.statusPanel.setLoading(true);
    }
}
