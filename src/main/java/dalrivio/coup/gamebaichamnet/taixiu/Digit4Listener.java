/*
 * Click handler for the 4 key: it plays the shared press pulse and appends "4" to the selected tai
 * or xiu bet button, going straight to appendDigit instead of placeBet.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit4Listener extends ClickListener {
    final BetPanel betPanel;

    Digit4Listener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.digit4Button.setOrigin(65.0f, 30.0f);
        this.betPanel.digit4Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // selectedSide is read at click time, so switching sides between presses moves later
        // digits to the other button. The value 0 means xiu, 1 means tai, and other values append
        // nothing.
        if (this.betPanel.taiXiuPanel.selectedSide == 0) {
            this.betPanel.taiXiuPanel.xiuBetButton.appendDigit("4");
        } else if (this.betPanel.taiXiuPanel.selectedSide == 1) {
            this.betPanel.taiXiuPanel.taiBetButton.appendDigit("4");
        }
    }
}
