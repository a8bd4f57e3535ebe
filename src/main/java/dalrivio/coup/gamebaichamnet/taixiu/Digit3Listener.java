/*
 * Click handler for the 3 key: it pulses the key about (65, 30) and appends "3" to the bet amount
 * on whichever side TaiXiuPanel currently has selected.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit3Listener extends ClickListener {
    final BetPanel betPanel;

    Digit3Listener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.digit3Button.setOrigin(65.0f, 30.0f);
        this.betPanel.digit3Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // The digit is appended as text through appendDigit rather than added as a number. Index 0
        // targets xiu, 1 targets tai, and any other index changes nothing.
        if (this.betPanel.taiXiuPanel.selectedSide == 0) {
            this.betPanel.taiXiuPanel.xiuBetButton.appendDigit("3");
        } else if (this.betPanel.taiXiuPanel.selectedSide == 1) {
            this.betPanel.taiXiuPanel.taiBetButton.appendDigit("3");
        }
    }
}
