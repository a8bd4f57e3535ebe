/*
 * Called by the dialog's text field when it wants an on-screen keyboard. It shows the device
 * keyboard and passes the field, with two true flags and 15, to the dialog's InputPanel.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class KeyboardShowListener implements TextField.OnscreenKeyboard {
    final InputDialog owner;

    KeyboardShowListener(InputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void show(boolean visible) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        owner.getController().showFieldInput(true, true, owner.inputField, 15);
    }
}
