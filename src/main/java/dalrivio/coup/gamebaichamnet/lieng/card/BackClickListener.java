/*
 * Click handler for a back control: after the normal click handling, it asks the owning screen's
 * moveHandler to show, with arguments true, true, 0.
 */
package dalrivio.coup.gamebaichamnet.lieng.card;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener extends ClickListener {
    final LiengScreen screen;

    BackClickListener(LiengScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.screen.moveHandler.setShowing(true, true, 0);
    }
}
