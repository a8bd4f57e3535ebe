/*
 * Switches the owning ProfileDialog to the account panel on click: it sets mainState to 2, clears
 * stage and tab actors, shows the account panel, then rebuilds the tabs.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AccountTabAltListener extends ClickListener {
    final ProfileDialog owner;

    AccountTabAltListener(ProfileDialog profileDialog) {
        owner = profileDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.mainState = 2;
        owner.clearStageActors();
        owner.removeTabActors();
        owner.showAccountPanel();
        owner.buildTabs();
    }

}
