package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Opens the turn panel from a click when the shared rank flag is "1" and the rank message is
 * empty. With flag "1" and a message, showMessage displays the message instead.
 */
class PanelClickListener2 extends ClickListener {
    final TableScreen outer;

    PanelClickListener2(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Any other flag leaves the click without effect.
        if (GameState.rankFlag.equals("1") && GameState.rankMessage.equals("")) {
            this.outer.turnPanel.show(true, true);
        } else if (GameState.rankFlag.equals("1") && !GameState.rankMessage.equals("")) {
            this.outer.showMessage(GameState.rankMessage, 100, 770, true);
        }
    }
}
