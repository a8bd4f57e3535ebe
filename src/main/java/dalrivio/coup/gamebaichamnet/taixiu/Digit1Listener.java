/*
 * Click handler for the 1 key of the bet keypad: it pulses the key and appends "1" to the amount
 * on the bet button of the side TaiXiuPanel has selected.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit1Listener extends ClickListener {
    final BetPanel betPanel;

    Digit1Listener(BetPanel betPanel) {
        this.betPanel = betPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        betPanel.digit1Button.setOrigin(65.0f, 30.0f);
        betPanel.digit1Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // selectedSide 0 routes to xiu and 1 routes to tai. Any other value still animates the key
        // but appends nothing.
        if (betPanel.taiXiuPanel.selectedSide == 0) {
            betPanel.taiXiuPanel.xiuBetButton.appendDigit("1");
        } else if (betPanel.taiXiuPanel.selectedSide == 1) {
            betPanel.taiXiuPanel.taiBetButton.appendDigit("1");
        }
    }
}
