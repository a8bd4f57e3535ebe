package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

/**
 * Radio-style pick of slot 2 among tcButton, ssButton and iaButton. The header, the ack and the
 * side panel act only when this button was not already selected.
 */
class SelectSlotTwoListener extends ClickListener {

    final GameLobbyDialog owner;

    SelectSlotTwoListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        // The button toggles itself before this listener runs, so another one still up, or this
        // one left down, tells that the click changes the choice.
        if (!owner.ssButton.isSelected() || owner.tcButton.isSelected() || owner.iaButton.isSelected()) {
            owner.tcButton.setSelected(false);
            owner.ssButton.setSelected(true);
            owner.iaButton.setSelected(false);
            owner.showRankingHeader(2);
            // The same slot number goes to the ranking header and the ack, so a repeat click sends
            // no second ack.
            NetworkClient.send(RequestFactory.buildRequest2011(2));
            owner.showSidePanel(true);
        }
    }
}
