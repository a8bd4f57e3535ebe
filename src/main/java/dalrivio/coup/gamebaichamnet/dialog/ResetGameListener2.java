/*
 * Resets the ProfileDialog to mainState 1 on click. It clears stage actors and sub-actors, then
 * calls buildInfoPanel followed by buildTabs, without calling super.clicked.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetGameListener2 extends ClickListener {
    final ProfileDialog owner;

    ResetGameListener2(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.mainState = 1;
        this.owner.clearStageActors();
        this.owner.removeSubActors();
        this.owner.buildInfoPanel();
        this.owner.buildTabs();
    }
}
