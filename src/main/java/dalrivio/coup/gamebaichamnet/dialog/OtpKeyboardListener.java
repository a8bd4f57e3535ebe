/*
 * On-screen keyboard hook for the OTP code field. It shows the system keyboard and also opens the
 * dialog's InputPanel bound to otpField, passing 6.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class OtpKeyboardListener implements TextField.OnscreenKeyboard {
    final OtpDialog dialog;

    OtpKeyboardListener(OtpDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        dialog.pad.showFieldInput(true, true, dialog.otpField, 6);
    }
}
