package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;

class InviteDismissListener extends ClickListener {
    final InviteDialog dialog;
    InviteDismissListener(InviteDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Disables invites altogether instead of recording a time, then discards the window.
        GameState.setInvitesEnabled(false);
        dialog.setDialogVisible(false, false);
    }
}
