/*
 * Click handler that sets the owner's mainState to 1, then clears stage actors and removes
 * sub-actors before rebuilding the info panel and tabs. ClickListener's default handling is not
 * called.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RestartMatchListener extends ClickListener {
    final ProfileDialog owner;

    RestartMatchListener(ProfileDialog dialog) {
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
