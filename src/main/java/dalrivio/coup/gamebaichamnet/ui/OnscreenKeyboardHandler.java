/*
 * Stands in for the text field's keyboard hook: on each request, without reading its argument, it
 * raises the system keyboard and opens the dialog's InputPanel with the field and its current
 * text.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class OnscreenKeyboardHandler implements TextField.OnscreenKeyboard {
    final NameInputDialog dialog;

    OnscreenKeyboardHandler(NameInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void show(boolean arg0) {
        Gdx.input.setOnscreenKeyboardVisible(true);
        dialog.controller.showInput(true, true, dialog.textField, dialog.textField.getText(), false);
    }
}
