package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/** Click listener on the action button: the host sends a request when more than one player is seated */
class ClaimRequestListener extends ClickListener {
    final TurnTimerPanel owner;

    ClaimRequestListener(TurnTimerPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Host role and player count are read at click time. A lone player sends nothing.
        if (GameState.currentTable.players.length > 1 && GameState.currentTable.isHost()) {
            NetworkClient.send(RequestFactory.buildRequest1108(GameState.currentUser.userId, GameState.tableId));
        }
    }
}
