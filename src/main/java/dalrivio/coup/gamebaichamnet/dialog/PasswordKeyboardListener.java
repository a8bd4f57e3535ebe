/*
 * On-screen keyboard for a text field: whatever show receives, it opens the keyboard and has
 * panelHelper show nameField input with argument 1.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class PasswordKeyboardListener implements TextField.OnscreenKeyboard {

    final GameLobbyDialog owner;

    PasswordKeyboardListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void show(boolean z) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        owner.panelHelper.showFieldInput(true, true, owner.nameField, 1);
    }
}
