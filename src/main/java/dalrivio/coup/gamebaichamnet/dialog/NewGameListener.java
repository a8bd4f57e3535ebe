/*
 * On click, resets the ProfileDialog to its first view. It switches the avatar frame's theme,
 * leaves only tabAccount selected, and sets mainState, subState and profileTab to 1. It then
 * clears the stage actors before buildInfoPanel runs.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NewGameListener extends ClickListener {
    final ProfileDialog owner;

    NewGameListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.owner.avatarFrame.switchTheme(true);
        this.owner.tabAccount.setSelected(true);
        this.owner.tabPhone.setSelected(false);
        this.owner.tabEmail.setSelected(false);
        this.owner.tabSecurity.setSelected(false);
        this.owner.mainState = 1;
        this.owner.subState = 1;
        this.owner.profileTab = 1;
        this.owner.clearStageActors();
        this.owner.buildInfoPanel();
    }
}
