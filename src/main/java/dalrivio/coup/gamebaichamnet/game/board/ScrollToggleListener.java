package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * On click, jumps the main scroll pane to one end, chosen by the arrow button's direction.
 */
class ScrollToggleListener extends ClickListener {
    final TableScreen outer;

    ScrollToggleListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Ascending means the pane was at 70 % or more, so it goes back to the start; otherwise it
        // goes to the far end.
        if (this.outer.arrowButton.getAscending()) {
            this.outer.mainScroll.setScrollPercentX(0.0f);
        } else {
            this.outer.mainScroll.setScrollPercentX(1.0f);
        }
    }
}
