/*
 * Hides the lobby dialog, resets its mode to 0 with the dl button selected, sends a 2003 request
 * and opens the side panel's info dialog.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.network.NetworkClient;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;

class ResetGameListener extends ClickListener {

    final GameLobbyDialog owner;

    ResetGameListener(GameLobbyDialog g) {
        owner = g;
    }

  @Override
  public void clicked(InputEvent inputEvent, float f, float f2) {
    super.clicked(inputEvent, f, f2);
    owner.hideDialog();
    owner.mode = 0;
    owner.dlButton.setSelected(true);
    NetworkClient.send(RequestFactory.buildRequest2003());
    // The info dialog opens after the request is sent, with both flags true and argument 1.
    owner.sidePanel.infoDialog.show(true, true, 1);
  }
}
