/*
 * Click handler for the 7 key: it plays a short press animation and appends "7" to the bet amount
 * on the side TaiXiuPanel currently has selected.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class Digit7Listener extends ClickListener {
    final BetPanel betPanel;

    Digit7Listener(BetPanel this$0) {
        this.betPanel = this$0;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.betPanel.digit7Button.setOrigin(65.0f, 30.0f);
        this.betPanel.digit7Button.addAction(Actions.parallel(Actions.scaleTo(0.8f, 0.8f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
        // Only the two side indexes are handled: 0 writes to xiu and 1 writes to tai. Any other
        // value leaves both bet buttons unchanged.
        if (this.betPanel.taiXiuPanel.selectedSide == 0) {
            this.betPanel.taiXiuPanel.xiuBetButton.appendDigit("7");
        } else if (this.betPanel.taiXiuPanel.selectedSide == 1) {
            this.betPanel.taiXiuPanel.taiBetButton.appendDigit("7");
        }
    }
}
