package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Top-up tab "ia" (in-app purchase): mode 4; the 2015 reply lists the store items.
 */
class SelectIaTabListener extends ClickListener {

    final GameLobbyDialog owner;

    SelectIaTabListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        owner.iaTab.setOrigin(f, f2);
        // The tab's own buttons toggle it before this listener runs, so the mode tells which tab
        // is up; a click on the tab that is up, left down by them, builds it again.
        if (owner.mode != 4 || !owner.iaTab.isActive()) {
            owner.tcTab.setSelected(false);
            owner.ssTab.setSelected(false);
            owner.tgTab.setSelected(false);
            owner.iaTab.setSelected(true);
            owner.lsTab.setSelected(false);
            owner.mode = 4;
            owner.selectedIndex = -1;
            owner.clearContent();
            NetworkClient.send(RequestFactory.buildRequest2015());
            owner.showSidePanel(true);
        }
    }
}
