/*
 * Click handler for a text button in the chat dialog. The button's text is sent as the chat
 * message, and when the autoCloseChat setting is on, the dialog is then hidden.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.ui.MenuButton;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

class PieceClickListener extends ClickListener {
    final ChatDialog m;
    final  MenuButton shit;

    PieceClickListener(ChatDialog paramChatDialog, MenuButton paramMenuButton) {
        this.m = paramChatDialog;
        this.shit = paramMenuButton;
    }

    @Override
    public void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
        super.clicked(paramInputEvent, paramFloat1, paramFloat2);
        // Align.center, so the button's origin goes to its middle.
        this.shit.setOrigin(Align.center);
        // Sending comes before the optional close, so the message goes out even when the dialog
        // hides at once.
        m.sendMessage(this.shit.getText());
        if (GameState.autoCloseChat) {
            m.setShowing(false, false, 0);
        }
    }
}
