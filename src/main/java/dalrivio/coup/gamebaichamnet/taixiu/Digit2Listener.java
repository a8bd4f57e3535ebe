/*
 * Click handler for the 2 key: it shrinks and restores the key over 0.1 s, then appends "2" to the
 * selected side's bet text, bypassing BetPanel.placeBet.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit2Listener extends ClickListener {
    final BetPanel betPanel;

    Digit2Listener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.digit2Button.setOrigin(65.0f, 30.0f);
        this.betPanel.digit2Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // The side index comes from the shared TaiXiuPanel: 0 is xiu and 1 is tai. For any other
        // value nothing is appended, although the press animation has already started.
        if (this.betPanel.taiXiuPanel.selectedSide == 0) {
            this.betPanel.taiXiuPanel.xiuBetButton.appendDigit("2");
        } else if (this.betPanel.taiXiuPanel.selectedSide == 1) {
            this.betPanel.taiXiuPanel.taiBetButton.appendDigit("2");
        }
    }
}
