/*
 * Handles a tap on the sound knob image. It flips the sound flag, saves it, then slides the knob
 * and flips the switch.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SoundCheckListener extends ClickListener {

    final SettingsPanel settingsPanel;

    SoundCheckListener(SettingsPanel settingsPanel) {
        super();
        this.settingsPanel = settingsPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        settingsPanel.soundOn = !settingsPanel.soundOn;
        settingsPanel.saveSettings();
        // y 463 is the sound row and must match ToggleSoundListener and syncToggles.
        settingsPanel.animateToggle(settingsPanel.soundToggle, settingsPanel.soundCheck, true, 1221.0f, 1273.0f, 463.0f);
    }
}
