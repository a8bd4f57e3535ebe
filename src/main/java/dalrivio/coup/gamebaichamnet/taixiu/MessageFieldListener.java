package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Tapping the chat field opens the text input; the typed line is sent to chat room 30.
 */
class MessageFieldListener extends ClickListener {
    final ChatBadge badge;
    final TextField field;

    MessageFieldListener(ChatBadge badge, TextField field) {
        this.badge = badge;
        this.field = field;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        TaiXiuPanel.getInstance().openTextInput(this.field);
    }
}
