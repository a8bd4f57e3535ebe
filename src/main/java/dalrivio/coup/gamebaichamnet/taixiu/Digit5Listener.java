/*
 * Click handler for the 5 key: it shrinks the key to 0.8 and back within 0.1 s, then appends "5"
 * to the bet amount of the selected side.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit5Listener extends ClickListener {
    final BetPanel betPanel;

    Digit5Listener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.digit5Button.setOrigin(65.0f, 30.0f);
        this.betPanel.digit5Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // The key is animated before the side is checked, so it pulses even when selectedSide is
        // neither 0 (xiu) nor 1 (tai) and nothing is appended.
        if (this.betPanel.taiXiuPanel.selectedSide == 0) {
            this.betPanel.taiXiuPanel.xiuBetButton.appendDigit("5");
        } else if (this.betPanel.taiXiuPanel.selectedSide == 1) {
            this.betPanel.taiXiuPanel.taiBetButton.appendDigit("5");
        }
    }
}
