/*
 * Selects option 2, the vn button, in the lobby dialog and refreshes the view that belongs to the
 * current mode.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OnlineModeListener extends ClickListener {

    final GameLobbyDialog owner;

    OnlineModeListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        // With mode 2 or 3 the index is set before the rebuild so the new view uses option 2; mode
        // 1 only clears the status text.
        if (owner.mode == 2) {
            owner.selectedIndex = 2;
            owner.buildListView();
        }
        if (owner.mode == 1) {
            owner.setStatus("", 3);
        }
        if (owner.mode == 3) {
            owner.selectedIndex = 2;
            owner.buildRankView();
        }
        // Set to 2 in every mode, so a later submit uses it even when no view was rebuilt.
        owner.selectedIndex = 2;
        owner.vnButton.setSelected(true);
        owner.mbButton.setSelected(false);
        owner.pvtButton.setSelected(false);
    }
}
