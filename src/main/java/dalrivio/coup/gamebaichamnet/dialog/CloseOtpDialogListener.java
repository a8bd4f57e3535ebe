/*
 * Click handler for the close icon on DialogController's OTP window.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseOtpDialogListener extends ClickListener {
    final DialogController dialog;

    CloseOtpDialogListener(DialogController source) {
        this.dialog = source;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Hides the window the same way as the plain close icon: touch turns off, it fades to
        // transparent over 0.2 s, then it is removed.
        dialog.hideDialog("", false, true);
    }
}
