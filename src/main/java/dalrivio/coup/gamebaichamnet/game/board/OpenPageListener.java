package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.HomeScreen;

/**
 * A click replaces the table screen with a new HomeScreen built on the same game object, with no
 * flag check or confirmation.
 */
class OpenPageListener extends ClickListener {
    final TableScreen outer;

    OpenPageListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.outer.game.changeScreen(new HomeScreen(this.outer.game));
    }
}
