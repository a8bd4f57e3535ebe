package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Picks the xiu side: it becomes the side that chips and keypad bet on, and the bet controls are
 * uncovered. The button is only touchable while betting is open.
 */
class XiuBetListener extends ClickListener {
    final TaiXiuPanel panel;

    XiuBetListener(TaiXiuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.panel.selectedSide = this.panel.xiuSide;
        this.panel.xiuBetButton.setHighlighted(true);
        this.panel.taiBetButton.setHighlighted(false);
        this.panel.overlay.setQuickBetHidden(true);
    }
}
