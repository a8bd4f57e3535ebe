/*
 * Closes the settings panel when the close icon is tapped.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseListener2 extends ClickListener {

    final SettingsPanel settingsPanel;

    CloseListener2(SettingsPanel settingsPanel) {
        super();
        this.settingsPanel = settingsPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // false takes the hide path. The second flag only sets the open animation length, so it
        // has no effect here.
        settingsPanel.showPanel(false, true);
    }
}
