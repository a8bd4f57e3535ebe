/*
 * On click, closes the invite dialog and sends a 1105 request for the current game type and table,
 * all read from the shared GameState.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class ConfirmMoveListener extends ClickListener {

    final InviteDialog owner;

    ConfirmMoveListener(InviteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        owner.setDialogVisible(false, true);
        // These game types always send a zero amount
        if (GameState.gameType == 13 || GameState.gameType == 3 || GameState.gameType == 2) {
            NetworkClient.send(RequestFactory.buildRequest1105(GameState.gameType, GameState.tableId, 0, 0, false));
            return;
        }
        // Every other game type puts the invite dialog's potAmount in the fourth argument, e.g.
        // type 5 with potAmount 500 sends (5, tableId, 0, 500, false).
        NetworkClient.send(RequestFactory.buildRequest1105(GameState.gameType, GameState.tableId, 0, owner.potAmount, false));
    }

}
