/*
 * Click handler for the 1.000 chip: it animates the button and adds 1000 to the selected side
 * through BetPanel.placeBet.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Bet1000Listener extends ClickListener {
    final BetPanel betPanel;

    Bet1000Listener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.bet1000Button.setOrigin(78.0f, 30.0f);
        // The button shrinks to 0.8 over 0.05 s and, after a 0.05 s delay, scales back to 1,
        // giving a 0.1 s press pulse that pivots about the (78, 30) origin set just above.
        this.betPanel.bet1000Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        this.betPanel.placeBet(1000L);
    }
}
