/*
 * Switches the owning ProfileDialog to state 4 on click. Stage and tab actors are removed, the
 * phone panel is built, and the tabs are rebuilt last.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PhoneTabListener extends ClickListener {
    final ProfileDialog owner;

    PhoneTabListener(ProfileDialog profileDialog) {
        owner = profileDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.mainState = 4;
        owner.clearStageActors();
        owner.removeTabActors();
        owner.buildPhonePanel();
        owner.buildTabs();
    }

}
