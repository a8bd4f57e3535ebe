/*
 * Handles a tap on the notification knob image. It flips the flag, saves it, which also updates
 * invites, then slides the knob and flips the switch.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class NotificationCheckListener extends ClickListener {

    final SettingsPanel settingsPanel;

    NotificationCheckListener(SettingsPanel settingsPanel) {
        super();
        this.settingsPanel = settingsPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        settingsPanel.notificationOn = !settingsPanel.notificationOn;
        settingsPanel.saveSettings();
        // y 546 is the notification row and must match ToggleNotificationListener and syncToggles.
        settingsPanel.animateToggle(settingsPanel.notificationToggle, settingsPanel.notificationCheck, true, 1221.0f, 1273.0f, 546.0f);
    }
}
