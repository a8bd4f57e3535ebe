/*
 * On click, returns the ProfileDialog to mainState 1. It clears the stage, removes sub-actors,
 * then rebuilds the info panel and the tabs in that order, skipping super.clicked.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResetBoardListener extends ClickListener {
    final ProfileDialog owner;

    ResetBoardListener(ProfileDialog dialog) {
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
