/*
 * Click handler for the bet confirm button: it pulses the button, then sends the typed amount for
 * the selected side to the server, or shows a toast explaining why it cannot. selectedSide 0 maps
 * to the xiu button and 1 to the tai button; any other value means no side is chosen.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class ConfirmBetListener extends ClickListener {
    final BetPanel screen;

    ConfirmBetListener(BetPanel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event,x,y);
        // A quick scale pulse that leaves the button at scale 1.1.
        this.screen.confirmButton.addAction(sequence(scaleTo(1.0f, 1.0f, 0.03f), scaleTo(1.1f, 1.1f, 0.03f)));
        if(this.screen.taiXiuPanel.selectedSide == 0)  {
            // The other side is locked only for a positive amount, and before the zero check, so a
            // zero entry never locks it.
            if(this.screen.taiXiuPanel.xiuBetButton.getAmount() > 0) this.screen.taiXiuPanel.taiBetButton.setTouchable(Touchable.disabled);
            // lastBet is recorded even when it is zero and no request is sent.
            BetPanel.lastBet = this.screen.taiXiuPanel.xiuBetButton.getAmount();
            if (BetPanel.lastBet == 0) {
                this.screen.taiXiuPanel.showToast( Assets.getString("str-sckhl"),100,600, true);
                return;
            }
            // The side argument 0 here matches selectedSide 0; the other arguments are the same
            // for both sides.
            NetworkClient.send( RequestFactory.buildRequest1801(3, 0, this.screen.taiXiuPanel.xiuBetButton.getAmount(), 1, 0, 0));
        } else if(this.screen.taiXiuPanel.selectedSide == 1)  {
            if(this.screen.taiXiuPanel.taiBetButton.getAmount() >0) this.screen.taiXiuPanel.xiuBetButton.setTouchable(Touchable.disabled);
            BetPanel.lastBet = this.screen.taiXiuPanel.taiBetButton.getAmount();
            if (BetPanel.lastBet == 0) {
                this.screen.taiXiuPanel.showToast( Assets.getString("str-sckhl"),100,600, true);
                return;
            }
            NetworkClient.send( RequestFactory.buildRequest1801(3, 1, this.screen.taiXiuPanel.taiBetButton.getAmount(), 1, 0, 0));
        } else {
            // With no side chosen, the toast text depends on whether the round is in STATE_DATCUA.
            if(BaseGameScreen.gameState== GameState.STATE_DATCUA) {
                this.screen.taiXiuPanel.showToast(Assets.getString("tx-betac-vlccd"),100,600, true);
            } else this.screen.taiXiuPanel.showToast( Assets.getString("tx-betac-vlctgd"),100,600, true);
        }
    }
}
