package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.Assets.getString;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.MainGame;

/**
 * Switches the lobby to mode 1 and builds the chips and start panel, unless platform code "2" is
 * set.
 */
class PlayListener extends ClickListener {

    final GameLobbyDialog owner;

    PlayListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        // Runs before the active check, so every click moves the origin.
        owner.tcTab.setOrigin(f, f2);
        // The tab's own buttons toggle it before this listener runs, so the mode tells which tab
        // is up; a click on the tab that is up, left down by them, builds it again.
        if (owner.mode != 1 || !owner.tcTab.isActive()) {
            // On platform "2" the tabs stay unchanged and a side-panel notice is shown instead.
            if (!MainGame.platformCode.equals("2")) {
                owner.ssTab.setSelected(false);
                owner.tcTab.setSelected(true);
                owner.tgTab.setSelected(false);
                owner.iaTab.setSelected(false);
                owner.lsTab.setSelected(false);
                owner.mode = 1;
                // With -1, a slot must be picked again before submitting, because the submit
                // handler rejects -1.
                owner.selectedIndex = -1;
                // Old content is cleared before the chips and start panel are built.
                owner.clearContent();
                owner.buildChips();
                owner.buildStartPanel();
                return;
            }
            owner.sidePanel.showMessage(getString("wdlc-mes1"), 100, 700, true);
        }
    }

}
