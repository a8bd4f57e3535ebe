/*
 * Switches the profile dialog to state 2. It leaves only tabInfo selected, clears the stage actors
 * and then shows the account panel.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeTwoListener extends ClickListener {

    final ProfileDialog profileDialog;

    ModeTwoListener(ProfileDialog profileDialog) {
        super();
        this.profileDialog = profileDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        profileDialog.avatarFrame.switchTheme(false);
        // Exactly one of the three tabs ends up selected; here it is tabInfo.
        profileDialog.tabInfo.setSelected(true);
        profileDialog.tabHistory.setSelected(false);
        profileDialog.tabRanking.setSelected(false);
        profileDialog.mainState = 2;
        profileDialog.clearStageActors();
        profileDialog.showAccountPanel();
    }
}
