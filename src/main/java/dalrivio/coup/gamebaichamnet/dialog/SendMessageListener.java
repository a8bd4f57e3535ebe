/*
 * Shows a notice in the side panel, then asks the game to send an SMS with the stored title and
 * message, with the current user name added at the end.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import static dalrivio.coup.gamebaichamnet.Assets.getString;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class SendMessageListener extends ClickListener {

    String title;
    final GameLobbyDialog owner;
    String message;

    SendMessageListener(GameLobbyDialog g, String titleStr, String messageStr) {
        owner = g;
        title = titleStr;
        message = messageStr;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        owner.sidePanel.showMessage(getString("wdlc-mes10"), 100, 500, true);
        // A space separates the message from the name, e.g. "Join me" for user "player1" becomes
        // "Join me player1".
        owner.gameRef.sendSms(title, message + " " + GameState.currentUser.userName);
    }
}
