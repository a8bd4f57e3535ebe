/*
 * Handles a click on the x4 button by collapsing the multipliers, showing the result badge and
 * sending a bet of four bet units.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class BetFourListener extends ClickListener {
    final BetButtons owner;

    BetFourListener(BetButtons owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.setBetButtonsVisible(false);
        owner.setResultVisible(true);
        // The long literal keeps the product in long arithmetic: 250 per unit gives 1000.
        long betAmount = GameState.betUnit * 4L;
        NetworkClient.send(
                RequestFactory.buildRequest1104(owner.gameState.userId, GameState.currencyType, betAmount, owner.mode, true));

        // setActionsVisible then shows cancel and hides change, in mode 3 only.
        if (owner.mode != 5) {
            owner.setActionsVisible(true);
        }
    }
}
