package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.screens.CommandScreen;

/**
 * Opens the command screen from a click when the shared mail flag is "1" and the mail message is
 * empty. When flag is "1" and a message is set, the message is shown instead.
 */
class SideClickListener extends ClickListener {
    final TableScreen outer;

    SideClickListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        try {
            if (GameState.mailFlag.equals("1") && GameState.mailMessage.equals("")) {
                this.outer.game.changeScreen(new CommandScreen(this.outer.game));
            } else if (!(!GameState.mailFlag.equals("1") || GameState.mailMessage.equals(""))) {
                this.outer.showMessage(GameState.mailMessage, 100, 770, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
