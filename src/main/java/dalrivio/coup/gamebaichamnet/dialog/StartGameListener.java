package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;

class StartGameListener extends ClickListener {

    final ProfileDialog profileDialog;

    StartGameListener(ProfileDialog profileDialog) {
        super();
        this.profileDialog = profileDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // playMode 1 always opens the nickname panel with only tabHistory lit and mainState 3.
        if (Menu.GameState.playMode == 1) {
            profileDialog.avatarFrame.switchTheme(false);
            profileDialog.tabInfo.setSelected(false);
            profileDialog.tabHistory.setSelected(true);
            profileDialog.tabRanking.setSelected(false);
            profileDialog.mainState = 3;
            profileDialog.clearStageActors();
            profileDialog.buildNicknamePanel();
        } else if (Menu.GameState.playMode == 0) {
            // In playMode 0 the panel opens only when hasCoins is 1. Otherwise a message is shown
            // and the tabs are left as they were. Any other mode does nothing.
            if (Menu.GameState.hasCoins == 1) {
                profileDialog.tabInfo.setSelected(false);
                profileDialog.tabHistory.setSelected(true);
                profileDialog.tabRanking.setSelected(false);
                profileDialog.mainState = 3;
                profileDialog.clearStageActors();
                profileDialog.buildNicknamePanel();
            } else {
                profileDialog.screen.showMessage(Assets.getString("wdp-mes1"), 100, 770, true);
            }
        }
    }
}
