/*
 * Click handler for the all-in button: it plays a short press animation on the button and then
 * bets the current user's entire gold through BetPanel.placeBet.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu;

class AllInListener extends ClickListener {
    final BetPanel betPanel;

    AllInListener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.allInButton.setOrigin(78.0f, 30.0f);
        this.betPanel.allInButton.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // Gold is read at click time, so placeBet's equality check sees the same value and
        // replaces the stake instead of adding to it.
        this.betPanel.placeBet(Menu.GameState.currentUser.gold);
    }
}
