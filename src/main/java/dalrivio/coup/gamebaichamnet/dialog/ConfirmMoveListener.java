package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.net.Network;
import dalrivio.coup.gamebaichamnet.protocol.request.RequestBuilder;

/**
 * Click handler that hides the owning invite dialog, then sends a table request for the current
 * game type and table. The third request argument is always 0.
 */
class ConfirmMoveListener extends ClickListener {

    final InviteDialog owner;

    ConfirmMoveListener(InviteDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        owner.setDialogVisible(false, true);
        // These game types always send a zero amount
        if (MainGame.gameType == 13 || MainGame.gameType == 3 || MainGame.gameType == 2) {
            Network.send(RequestBuilder.buildTableRequest(MainGame.gameType, MainGame.session.tableId, 0, 0, false));
            return;
        }
        // Every other game type sends the pot amount held by the owning dialog.
        Network.send(RequestBuilder.buildTableRequest(MainGame.gameType, MainGame.session.tableId, 0, owner.potAmount, false));
    }

}
