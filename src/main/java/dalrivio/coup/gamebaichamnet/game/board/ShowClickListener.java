package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A click asks the input handler to show itself via setShowing(true, true, 1), with no shared
 * state checked.
 */
class ShowClickListener extends ClickListener {
    final TableScreen outer;

    ShowClickListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.outer.inputHandler.setShowing(true, true, 1);
    }
}
