/*
 * On click, puts the owning ProfileDialog in state 2 and redraws it. Stage and tab actors are
 * cleared first, then the account panel and the tabs are built again.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AccountTabListener extends ClickListener {
    final ProfileDialog owner;

    AccountTabListener(ProfileDialog profileDialog) {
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
