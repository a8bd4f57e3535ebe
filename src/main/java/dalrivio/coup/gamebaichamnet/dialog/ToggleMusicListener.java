/*
 * Handles a tap on the music switch. It flips the flag, sets the switch images to match, saves,
 * then slides the knob.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleMusicListener extends ClickListener {

    final SettingsPanel settingsPanel;

    ToggleMusicListener(SettingsPanel settingsPanel) {
        super();
        this.settingsPanel = settingsPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        settingsPanel.musicOn = !settingsPanel.musicOn;
        settingsPanel.musicToggle.setImagesState(settingsPanel.musicOn);
        settingsPanel.saveSettings();
        // b is false because the switch is already set. The knob goes to 1273 if the switch is
        // active, otherwise to 1221.
        settingsPanel.animateToggle(settingsPanel.musicToggle, settingsPanel.musicCheck, false, 1221.0f, 1273.0f, 630.0f);
    }
}
