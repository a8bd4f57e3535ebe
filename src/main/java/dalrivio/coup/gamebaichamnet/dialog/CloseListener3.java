/*
 * Closes the event dialog on click by calling setShown with false, which then removes the window.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener3 extends ClickListener {

    final EventDialog owner;

    CloseListener3(final EventDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.setShown(false, true);
    }
}
