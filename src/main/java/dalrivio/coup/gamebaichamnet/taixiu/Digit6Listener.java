/*
 * Click handler for the 6 key: it pulses the key and appends "6" to the bet text on the tai or xiu
 * button chosen by TaiXiuPanel.selectedSide.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit6Listener extends ClickListener {
    final BetPanel betPanel;

    Digit6Listener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.digit6Button.setOrigin(65.0f, 30.0f);
        this.betPanel.digit6Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // As with the other keys, 0 selects xiu and 1 selects tai. The digit goes to appendDigit,
        // not placeBet, so the balance-equality rule in placeBet plays no part here.
        if (this.betPanel.taiXiuPanel.selectedSide == 0) {
            this.betPanel.taiXiuPanel.xiuBetButton.appendDigit("6");
        } else if (this.betPanel.taiXiuPanel.selectedSide == 1) {
            this.betPanel.taiXiuPanel.taiBetButton.appendDigit("6");
        }
    }
}
