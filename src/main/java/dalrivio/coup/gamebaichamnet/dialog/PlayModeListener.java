/*
 * Opens the nickname panel (mainState 3) of the owning ProfileDialog when the player may use it,
 * with the same clear, build and rebuild-tabs sequence as the tab listeners. Play mode 1 opens it
 * at once. Play mode 0 opens it only when hasCoins is 1 and otherwise shows a message.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class PlayModeListener extends ClickListener {
    final ProfileDialog owner;

    PlayModeListener(ProfileDialog profileDialog) {
        owner = profileDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Any playMode other than 0 or 1 makes the click do nothing.
        if (GameState.playMode == 1) {
            owner.mainState = 3;
            owner.clearStageActors();
            owner.removeTabActors();
            owner.buildNicknamePanel();
            owner.buildTabs();
        } else if (GameState.playMode == 0) {
            if (GameState.hasCoins == 1) {
                owner.mainState = 3;
                owner.clearStageActors();
                owner.removeTabActors();
                owner.buildNicknamePanel();
                owner.buildTabs();
            } else {
                owner.screen.showMessage(Assets.getString("wdp-mes1"),
                        100, 770, true);
            }
        }

    }

}
