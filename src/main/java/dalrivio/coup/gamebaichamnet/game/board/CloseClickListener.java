/*
 * Does the same as the back listener: a click requests room action 0 from the table screen and
 * then pulses the screen's play button.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.actions.ActionHelper;

class CloseClickListener extends ClickListener {
    final TableScreen outer;

    CloseClickListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.outer.requestRoomAction(0);
        // The pulse targets playButton rather than the actor that was clicked.
        this.outer.playButton.addAction(ActionHelper.pulse(1.0f));
    }
}
