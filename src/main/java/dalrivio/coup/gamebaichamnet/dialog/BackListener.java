/*
 * Restores the event list when the back button is clicked. The back button and inner background
 * are hidden, and the list, dot row and divider are shown again.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class BackListener extends ClickListener {

    final EventDialog owner;

    BackListener(final EventDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.backButton.setOrigin(Align.center);
        owner.backButton.setVisible(false);
        owner.eventScroll.setVisible(true);
        owner.dotScroll.setVisible(true);
        owner.divider.setVisible(true);
        owner.innerBackground.setVisible(false);
        if (owner.detailView != null) {
            // Removal is queued as an action, so the detail panel leaves the window on the stage's
            // next act rather than right away.
            owner.detailView.addAction(Actions.removeActor());
        }
    }
}
