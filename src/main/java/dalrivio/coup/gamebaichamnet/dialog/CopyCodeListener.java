/*
 * On click, sends the request built by buildRequest2000 for the current user's id and turns on the
 * dialog's blocker. It then sets subState to 6, clears the popup actors and calls
 * buildHistoryHeader.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class CopyCodeListener extends ClickListener {
    final ProfileDialog owner;

    CopyCodeListener(ProfileDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        NetworkClient.send(RequestFactory.buildRequest2000(GameState.currentUser.userId));
        this.owner.setBlocker(true);
        this.owner.subState = 6;
        this.owner.clearPopupActors();
        this.owner.buildHistoryHeader();
    }
}
