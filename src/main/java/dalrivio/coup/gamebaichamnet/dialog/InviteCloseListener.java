package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class InviteCloseListener extends ClickListener {
    final InviteDialog dialog;
    InviteCloseListener(InviteDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Stores the dismissal time in whole seconds since the epoch. The animate flag has no
        // effect when hiding.
        GameState.lastInviteTime = System.currentTimeMillis() / 1000;
        dialog.setDialogVisible(false, true);
    }
}
