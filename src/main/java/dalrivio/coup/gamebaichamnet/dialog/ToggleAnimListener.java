/*
 * Handles a tap on the animation switch. It flips the flag, sets the switch images to match,
 * saves, then slides the knob.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleAnimListener extends ClickListener {

    final SettingsPanel settingsPanel;

    ToggleAnimListener(SettingsPanel settingsPanel) {
        super();
        this.settingsPanel = settingsPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        settingsPanel.animOn = !settingsPanel.animOn;
        settingsPanel.animToggle.setImagesState(settingsPanel.animOn);
        settingsPanel.saveSettings();
        // b is false because the switch is already set. The knob goes to 1273 if the switch is
        // active, otherwise to 1221.
        settingsPanel.animateToggle(settingsPanel.animToggle, settingsPanel.animCheck, false, 1221.0f, 1273.0f, 380.0f);
    }
}
