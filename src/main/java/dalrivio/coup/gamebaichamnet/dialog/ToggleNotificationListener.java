/*
 * Handles a tap on the notification switch. It flips the flag, sets the switch images, and saves,
 * which also updates invites. Then it slides the knob.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleNotificationListener extends ClickListener {

    final SettingsPanel settingsPanel;

    ToggleNotificationListener(SettingsPanel settingsPanel) {
        super();
        this.settingsPanel = settingsPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        settingsPanel.notificationOn = !settingsPanel.notificationOn;
        settingsPanel.notificationToggle.setImagesState(settingsPanel.notificationOn);
        settingsPanel.saveSettings();
        // b is false because the switch is already set. The knob goes to 1273 if the switch is
        // active, otherwise to 1221.
        settingsPanel.animateToggle(settingsPanel.notificationToggle, settingsPanel.notificationCheck, false, 1221.0f, 1273.0f, 546.0f);
    }
}
