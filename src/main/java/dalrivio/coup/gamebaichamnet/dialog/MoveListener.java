package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class MoveListener extends ClickListener {
    final ChatDialog m;
    final  int replacement;

    MoveListener(ChatDialog m, int replacement) {
        this.m = m;
        this.replacement = replacement;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Opens the input panel on the chat field with this listener's fixed value (the chat
        // target) and the table id; its enter button sends them with the text, as sendMessage does.
        m.controller.showKeyboardInput(true, true, m.inputField, replacement, (int) GameState.tableId);
    }
}
