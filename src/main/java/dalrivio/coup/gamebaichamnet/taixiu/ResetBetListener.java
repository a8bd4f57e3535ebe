/*
 * Click handler that sets the selected side's bet amount back to 0, checking xiu before tai; with
 * neither side selected nothing changes, and the other side's amount is left as it is.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetBetListener extends ClickListener {
    final BetPanel screen;

    ResetBetListener(BetPanel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event,x,y);
        if(this.screen.taiXiuPanel.xiuBetButton.isSelected()) {
            this.screen.taiXiuPanel.xiuBetButton.setAmount(0);
        }  else if(this.screen.taiXiuPanel.taiBetButton.isSelected()) {
            this.screen.taiXiuPanel.taiBetButton.setAmount(0);
        }
    }
}
