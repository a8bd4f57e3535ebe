/*
 * Click handler for the close icon of the OTP-code layout. Passing flag false to show removes the
 * status icons and windows, then closes the dialog.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissDialogListener extends ClickListener {
    final OtpDialog dialog;

    DismissDialogListener(OtpDialog dialog) {
        super();
        this.dialog = dialog;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.show(null, null, null, 0, null, false, true);
    }
}
