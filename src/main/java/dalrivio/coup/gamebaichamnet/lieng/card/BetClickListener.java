package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A bet button of the own turn: theo, tố or all-in (the BetTableScreen action codes).
 */
class BetClickListener extends ClickListener {
    final LiengScreen screen;
    final int action;

    BetClickListener(LiengScreen screen, int action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.bet(action);
    }
}
