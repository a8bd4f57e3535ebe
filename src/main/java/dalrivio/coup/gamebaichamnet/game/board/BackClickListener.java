/*
 * Handles a click on the back control by requesting room action 0 from the table screen, then
 * queuing a pulse on the screen's play button.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.actions.ActionHelper;

class BackClickListener extends ClickListener {
    final TableScreen outer;

    BackClickListener(TableScreen tableScreen) {
        this.outer = tableScreen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.outer.requestRoomAction(0);
        // The pulse goes to playButton, not to the clicked actor, and is queued after the request.
        this.outer.playButton.addAction(ActionHelper.pulse(1.0f));
    }
}
