/*
 * On-screen keyboard hook for the chat input. It asks the platform to show the device keyboard on
 * every call, whatever value visible holds.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class OnscreenKeyboardListener implements TextField.OnscreenKeyboard {
    final ChatPanel owner;

    OnscreenKeyboardListener(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
