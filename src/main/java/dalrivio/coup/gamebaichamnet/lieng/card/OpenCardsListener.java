/*
 * Handles a click on the open button. It always clears the flip button first, and only when the
 * open button is toggled does it open the screen's cards and clear the open button.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OpenCardsListener extends ClickListener {
    final LiengScreen screen;

    OpenCardsListener(LiengScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.flipButton.reset();
        if(this.screen.openButton.getToggled()) {
            this.screen.openCards();
            this.screen.openButton.reset();
        }

    }
}
