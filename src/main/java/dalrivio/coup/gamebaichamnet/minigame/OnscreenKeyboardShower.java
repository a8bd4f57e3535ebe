/*
 * Keyboard hook installed on ChatPanel's input field; each call asks libGDX's input to make the
 * on-screen keyboard visible.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class OnscreenKeyboardShower implements TextField.OnscreenKeyboard {
    final ChatPanel panel;

    OnscreenKeyboardShower(ChatPanel panel) {
        this.panel = panel;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
