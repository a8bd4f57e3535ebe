/*
 * Click handler that opens the screen's betPanel by calling showDialog with all three flags true.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelClickListener extends ClickListener {

    final BaseGameScreen screen;

    PanelClickListener(BaseGameScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent inputevent, float f, float f1) {
        screen.betPanel.showDialog(true, true, true);
    }
}
