/*
 * Gates a coin button click on the shared friend flag and message. With flag "1" and an empty
 * message it opens the bet panel dialog. With flag "1" and a message, the button bounces and the
 * message is shown.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.ui.CoinButton;

class ButtonActionListener extends ClickListener {
    final CoinButton button;
    final TableScreen outer;

    ButtonActionListener(TableScreen tableScreen, CoinButton coinButton) {
        this.outer = tableScreen;
        this.button = coinButton;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Any flag other than "1" falls through both branches, so the click does nothing.
        if (GameState.friendFlag.equals("1") && GameState.friendMessage.equals("")) {
            this.outer.betPanel.showDialog(true, true, false);
        } else if (GameState.friendFlag.equals("1") && !GameState.friendMessage.equals("")) {
            // Down to 0.95 and back to full size, 0.02 s each, so 0.04 s in total.
            this.button.addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
            this.outer.showMessage(GameState.friendMessage, 100, 770, true);
        }
    }
}
