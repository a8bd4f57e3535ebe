package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * Top-up tab "tg" (rate table): mode 3; the 2018(0) reply builds the rank view.
 */
class SelectTgTabListener extends ClickListener {

    final GameLobbyDialog owner;

    SelectTgTabListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        owner.tgTab.setOrigin(f, f2);
        // The tab's own buttons toggle it before this listener runs, so the mode tells which tab
        // is up; a click on the tab that is up, left down by them, builds it again.
        if (owner.mode != 3 || !owner.tgTab.isActive()) {
            owner.tcTab.setSelected(false);
            owner.ssTab.setSelected(false);
            owner.tgTab.setSelected(true);
            owner.iaTab.setSelected(false);
            owner.lsTab.setSelected(false);
            owner.mode = 3;
            owner.selectedIndex = 0;
            owner.clearContent();
            // the carrier chips pick whose rates the reply lists, as on the SMS tab
            owner.buildChips();
            owner.buildMessageView();
            NetworkClient.send(RequestFactory.buildRequest2018(0));
            owner.showSidePanel(true);
        }
    }
}
