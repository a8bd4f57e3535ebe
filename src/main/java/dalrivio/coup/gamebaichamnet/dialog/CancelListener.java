/*
 * Click handler that backs the lobby dialog out of any choice: it clears the selected index to -1
 * and the mode to 0, then redraws it through showDialog.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelListener extends ClickListener {

    final GameLobbyDialog owner;

    CancelListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        owner.selectedIndex = -1;
        owner.mode = 0;
        owner.showDialog(false, true, false);
    }
}
