/*
 * Click handler for the back button that setTitles places at the top left.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChatToggleListener extends ClickListener {
    final BaseGameScreen screen;
     ChatToggleListener(BaseGameScreen screen1) {
        this.screen = screen1;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The first click builds the panel, because toggleChatPanel creates it lazily and then
        // fades it in.
        screen.toggleChatPanel();
    }
}
