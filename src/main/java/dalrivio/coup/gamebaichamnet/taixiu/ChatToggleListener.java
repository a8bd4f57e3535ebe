/*
 * Click handler on the bet panel that clears both typed bet amounts, resets the bet labels, and
 * switches between keyboard entry and quick-bet mode.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;

class ChatToggleListener extends ClickListener {
    final BetPanel screen;

    ChatToggleListener(BetPanel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event,x,y);
        this.screen.taiXiuPanel.taiBetButton.setAmount(0);
        this.screen.taiXiuPanel.xiuBetButton.setAmount(0);
        // With a side selected, the opposite side's label shows dashes if the round data already
        // has a nonzero bet amount, and the localized prompt otherwise.
        if(this.screen.taiXiuPanel.taiBetButton.isSelected()) {
            if(this.screen.taiXiuPanel.roundData.getBetAmount() != 0) {
                this.screen.taiXiuPanel.xiuBetButton.setLabelText("- - -");
            } else {
                this.screen.taiXiuPanel.xiuBetButton.setLabelText(Assets.getString("txmini-a-dc"));
            }

        }

        if(this.screen.taiXiuPanel.xiuBetButton.isSelected()) {

            if(this.screen.taiXiuPanel.roundData.getBetAmount() != 0) {
                this.screen.taiXiuPanel.taiBetButton.setLabelText("- - -");
            } else {
                this.screen.taiXiuPanel.taiBetButton.setLabelText(Assets.getString("txmini-a-dc"));
            }

        }
        // With neither side selected, both labels get the prompt.
        if(!this.screen.taiXiuPanel.taiBetButton.isSelected() && !this.screen.taiXiuPanel.xiuBetButton.isSelected()) {
            this.screen.taiXiuPanel.xiuBetButton.setLabelText(Assets.getString("txmini-a-dc"));
            this.screen.taiXiuPanel.taiBetButton.setLabelText(Assets.getString("txmini-a-dc"));
        }

        // Flips enabled: true becomes false with keyboard mode on, and false becomes true with
        // keyboard mode off; quick betting then follows the new value.
        if (this.screen.enabled) {
            this.screen.enabled = !this.screen.enabled;
            this.screen.setKeyboardMode(true);
        } else {
            this.screen.enabled = !this.screen.enabled;
            this.screen.setKeyboardMode(false);
        }
        this.screen.quickBetPanel.setBettingEnabled(this.screen.enabled);
    }
}
