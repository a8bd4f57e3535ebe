/*
 * Moves the ProfileDialog to mainState 5: tabPhone becomes selected and tabAccount deselected,
 * then stage actors are cleared and refreshPanels is called. tabEmail and tabSecurity are left as
 * they are.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SetModeListener extends ClickListener {
    final ProfileDialog owner;

    SetModeListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.tabAccount.setSelected(false);
        this.owner.tabPhone.setSelected(true);
        this.owner.mainState = 5;
        this.owner.clearStageActors();
        this.owner.refreshPanels();
    }
}
