/*
 * Keyboard hook for the tabbed dialog's input field.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

class TabKeyboardShow implements TextField.OnscreenKeyboard {
    final TabbedInfoDialog tabs;

    TabKeyboardShow(TabbedInfoDialog source) {
        this.tabs = source;
    }

    @Override
    public void show(boolean visible) {
        // Shows the system keyboard, then passes inputField and 14 to the dialog's
        // presenter.showFieldInput.
        Gdx.input.setOnscreenKeyboardVisible(true);
        tabs.presenter.showFieldInput(true, true, tabs.inputField, 14);
    }
}
