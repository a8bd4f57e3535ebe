package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Picks index 0 and marks pvtButton, as LocalModeListener does for index 1. Mode 2 rebuilds the
 * list view, mode 3 the rank view, and mode 1 clears the status.
 */
class SelectPvtTabListener extends ClickListener {

    final GameLobbyDialog owner;

    SelectPvtTabListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        if (owner.mode == 2) {
            owner.selectedIndex = 0;
            owner.buildListView();
        }
        if (owner.mode == 1) {
            owner.setStatus("", 3);
        }
        if (owner.mode == 3) {
            owner.selectedIndex = 0;
            owner.buildRankView();
        }
        owner.selectedIndex = 0;
        owner.pvtButton.setSelected(true);
        owner.mbButton.setSelected(false);
        owner.vnButton.setSelected(false);
    }
}
