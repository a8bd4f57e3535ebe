/*
 * Handles a click on the show-all button. It first clears both the flip and open buttons, then,
 * only if show-all is toggled, shows every card and clears show-all as well.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ShowAllCardsListener extends ClickListener {
    final LiengScreen screen;

    ShowAllCardsListener(LiengScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.flipButton.reset();
        this.screen.openButton.reset();
        if(this.screen.showAllButton.getToggled()) {
            this.screen.showAllCards();
            this.screen.showAllButton.reset();
        }

    }
}
