/*
 * Handles a click on the flip button. It always clears the open button first, and only when the
 * flip button is toggled does it flip the screen's cards and then clear the flip button too.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FlipCardsListener extends ClickListener {
    final LiengScreen screen;

    FlipCardsListener(LiengScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.screen.openButton.reset();
        if(this.screen.flipButton.getToggled()) {
            Gdx.app.log("Up bo ", "--------------- acction up bai ------------------");
            this.screen.flipCards();
            this.screen.flipButton.reset();
        }

    }
}
