/*
 * Click handler that removes the last digit from the selected side's bet amount, checking xiu
 * before tai; with neither side selected it does nothing.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ClearSelectionListener extends ClickListener {
    final BetPanel screen;

    ClearSelectionListener(BetPanel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event,x,y);
        if(this.screen.taiXiuPanel.xiuBetButton.isSelected()) this.screen.taiXiuPanel.xiuBetButton.deleteLastDigit();
        else if(this.screen.taiXiuPanel.taiBetButton.isSelected()) this.screen.taiXiuPanel.taiBetButton.deleteLastDigit();
    }
}
