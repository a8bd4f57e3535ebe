/*
 * Handles the cancel button: it swaps back to the change button in mode 3 and sends the same bet
 * request with an amount of zero.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class CancelClickListener2 extends ClickListener {
    final BetButtons owner;

    CancelClickListener2(BetButtons owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.setActionsVisible(false);
        // The amount is zero; userId, currency and mode match the requests the bet listeners send.
        NetworkClient.send(
                RequestFactory.buildRequest1104(owner.gameState.userId, GameState.currencyType, 0L, owner.mode, true));
    }
}
