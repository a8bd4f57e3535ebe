package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Top-up tab "ss" (SMS): mode 2, the carrier chips and the SMS list; 2018(1) brings the rows.
 */
class SelectSsTabListener extends ClickListener {

    final GameLobbyDialog owner;

    SelectSsTabListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        owner.ssTab.setOrigin(f, f2);
        // The tab's own buttons toggle it before this listener runs, so the mode tells which tab
        // is up; a click on the tab that is up, left down by them, builds it again.
        if (owner.mode != 2 || !owner.ssTab.isActive()) {
            owner.tcTab.setSelected(false);
            owner.ssTab.setSelected(true);
            owner.tgTab.setSelected(false);
            owner.iaTab.setSelected(false);
            owner.lsTab.setSelected(false);
            owner.mode = 2;
            owner.selectedIndex = 0;
            owner.clearContent();
            owner.buildChips();
            owner.buildListView();
            NetworkClient.send(RequestFactory.buildRequest2018(1));
            owner.showSidePanel(true);
        }
    }
}
