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
        if (!owner.tgTab.isActive()) {
            owner.tcTab.setSelected(false);
            owner.ssTab.setSelected(false);
            owner.tgTab.setSelected(true);
            owner.iaTab.setSelected(false);
            owner.lsTab.setSelected(false);
            owner.mode = 3;
            owner.selectedIndex = -1;
            owner.clearContent();
            owner.buildMessageView();
            NetworkClient.send(RequestFactory.buildRequest2018(0));
            owner.showSidePanel(true);
        }
    }
}
