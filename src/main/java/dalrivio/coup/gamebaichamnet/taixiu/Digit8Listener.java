/*
 * Click handler for the 8 key: it scales the key down and back about (65, 30), then appends "8" to
 * the selected side's bet button without going through placeBet.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit8Listener extends ClickListener {
    final BetPanel betPanel;

    Digit8Listener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.digit8Button.setOrigin(65.0f, 30.0f);
        this.betPanel.digit8Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // The side is looked up on the shared TaiXiuPanel at click time. Index 0 is xiu and 1 is
        // tai, and for any other index the press only animates.
        if (this.betPanel.taiXiuPanel.selectedSide == 0) {
            this.betPanel.taiXiuPanel.xiuBetButton.appendDigit("8");
        } else if (this.betPanel.taiXiuPanel.selectedSide == 1) {
            this.betPanel.taiXiuPanel.taiBetButton.appendDigit("8");
        }
    }
}
