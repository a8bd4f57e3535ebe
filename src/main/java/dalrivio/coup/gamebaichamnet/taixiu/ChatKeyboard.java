package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/**
 * Ignores the requested visibility and always shows the keyboard.
 */
class ChatKeyboard implements TextField.OnscreenKeyboard {
    final ChatBadge badge;

    ChatKeyboard(ChatBadge badge) {
        this.badge = badge;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
    }
}
