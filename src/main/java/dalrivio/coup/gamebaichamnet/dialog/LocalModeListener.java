/*
 * Selects option 1, the mb button, in the lobby dialog and refreshes whichever view the current
 * mode shows.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LocalModeListener extends ClickListener {

    final GameLobbyDialog owner;

    LocalModeListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        // Mode 2 rebuilds the list and mode 3 the ranking, each after setting index 1; mode 1 only
        // clears the status text, and any other mode just switches the buttons.
        if (owner.mode == 2) {
            owner.selectedIndex = 1;
            owner.buildListView();
        }
        if (owner.mode == 1) {
            owner.setStatus("", 3);
        }
        if (owner.mode == 3) {
            owner.selectedIndex = 1;
            owner.buildRankView();
        }
        owner.selectedIndex = 1;
        owner.mbButton.setSelected(true);
        owner.pvtButton.setSelected(false);
        owner.vnButton.setSelected(false);
    }
}
