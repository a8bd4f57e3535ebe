/*
 * Click handler for the 9 key: it pulses the key and appends "9" to the bet text of whichever of
 * xiu or tai TaiXiuPanel has selected.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit9Listener extends ClickListener {
    final BetPanel betPanel;

    Digit9Listener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.digit9Button.setOrigin(65.0f, 30.0f);
        this.betPanel.digit9Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // selectedSide 0 sends the digit to xiu and 1 sends it to tai. The animation has already
        // been queued, so other values give a visible press with no change to either amount.
        if (this.betPanel.taiXiuPanel.selectedSide == 0) {
            this.betPanel.taiXiuPanel.xiuBetButton.appendDigit("9");
        } else if (this.betPanel.taiXiuPanel.selectedSide == 1) {
            this.betPanel.taiXiuPanel.taiBetButton.appendDigit("9");
        }
    }
}
