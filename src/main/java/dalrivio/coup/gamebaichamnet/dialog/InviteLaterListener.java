package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class InviteLaterListener extends ClickListener {
    final InviteDialog dialog;
    InviteLaterListener(InviteDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Hides before recording the time, the reverse of the close icon's order. Passing false
        // for animate changes nothing on hide.
        dialog.setDialogVisible(false, false);
        GameState.lastInviteTime = System.currentTimeMillis() / 1000;
    }
}
