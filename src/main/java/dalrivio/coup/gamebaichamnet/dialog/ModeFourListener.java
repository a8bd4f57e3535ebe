/*
 * Switches the profile dialog to state 4. It leaves only tabRanking selected, clears the stage
 * actors and then builds the phone panel.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ModeFourListener extends ClickListener {

    final ProfileDialog profileDialog;

    ModeFourListener(ProfileDialog profileDialog) {
        super();
        this.profileDialog = profileDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        profileDialog.avatarFrame.switchTheme(false);
        // Exactly one of the three tabs ends up selected; here it is tabRanking.
        profileDialog.tabInfo.setSelected(false);
        profileDialog.tabHistory.setSelected(false);
        profileDialog.tabRanking.setSelected(true);
        profileDialog.mainState = 4;
        profileDialog.clearStageActors();
        profileDialog.buildPhonePanel();
    }
}
