/*
 * Keyboard hook that DialogController installs on the OTP text field.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class OtpKeyboardShow implements TextField.OnscreenKeyboard {
    final DialogController dialog;

    OtpKeyboardShow(DialogController source) {
        this.dialog = source;
    }

    @Override
    public void show(boolean visible) {
        // Shows the system keyboard whatever the visible argument is, then passes otpField and 6
        // to keyboardHelper.showFieldInput.
        Gdx.input.setOnscreenKeyboardVisible(true);
        dialog.keyboardHelper.showFieldInput(true, true, dialog.otpField, 6);
    }
}
