/*
 * Detects drags of the event list on the dialog window. Touch down records the horizontal scroll
 * percent; touch up, if that percent has changed, schedules a snap to the nearest panel after 1.1
 * seconds.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class ScrollListener extends InputListener {

    final EventDialog owner;

    ScrollListener(final EventDialog owner) {
        this.owner = owner;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        owner.scrollStartX = owner.eventScroll.getScrollPercentX();
        // Returning true claims the touch, so this listener also receives touchUp.
        return true;
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (owner.eventScroll.getScrollPercentX() != owner.scrollStartX) {
            owner.eventScroll.addAction(Actions.sequence(Actions.delay(1.1f), Actions.run(new SnapScrollRunnable(ScrollListener.this))));
        }
    }
}
