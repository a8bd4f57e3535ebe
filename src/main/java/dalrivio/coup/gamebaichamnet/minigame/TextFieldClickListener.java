/*
 * Click handler on ChatPanel's text input. Like the toggle, it first calls showCount(false, 0) on
 * the screen's chatWidget, then hands the field to the screen's configureTextField.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TextFieldClickListener extends ClickListener {
    final ChatPanel panel;
    final MinigameScreen screen;
    final TextField input;

    TextFieldClickListener(ChatPanel panel, MinigameScreen screen, TextField input) {
        this.panel = panel;
        this.screen = screen;
        this.input = input;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.chatWidget.showCount(false, 0x0);
        screen.configureTextField(input);
    }
}
