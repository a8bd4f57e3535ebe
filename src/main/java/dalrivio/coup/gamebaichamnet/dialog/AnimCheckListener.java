/*
 * Handles a tap on the animation knob image. It flips the animation flag, saves it through
 * saveSettings, and then slides the knob.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AnimCheckListener extends ClickListener {

    final SettingsPanel settingsPanel;

    AnimCheckListener(SettingsPanel settingsPanel) {
        super();
        this.settingsPanel = settingsPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        settingsPanel.animOn = !settingsPanel.animOn;
        settingsPanel.saveSettings();
        // b is true, so animateToggle also flips the switch. An active switch sends the knob to
        // 1221 and turns off.
        settingsPanel.animateToggle(settingsPanel.animToggle, settingsPanel.animCheck, true, 1221.0f, 1273.0f, 380.0f);
    }
}
