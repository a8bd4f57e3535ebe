/*
 * Closes the owning StakeDialog on click. It clears the static dialogOpen flag and calls
 * show(false, true, null), which also sets the dialog's room to null.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener extends ClickListener {
    final StakeDialog owner;

    CloseListener(StakeDialog stakeDialog) {
        owner = stakeDialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        StakeDialog.dialogOpen = false;
        owner.show(false, true, null);
    }

}
