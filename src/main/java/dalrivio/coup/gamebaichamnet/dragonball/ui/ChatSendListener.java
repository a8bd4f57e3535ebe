/*
 * Listener on the chat text field. Each tap calls showCount(false, 0) on the screen's chat box and
 * then passes the field to the screen's configureChatInput, so the input setup is done by
 * DragonBallScreen rather than here.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatSendListener extends ClickListener {
    final ChatPanel owner;
    final DragonBallScreen screen;
    final TextField textField;

    ChatSendListener(ChatPanel owner, DragonBallScreen screen, TextField textField) {
        this.owner = owner;
        this.screen = screen;
        this.textField = textField;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.chatBox.showCount(false, 0);
        screen.configureChatInput(textField);
    }
}
