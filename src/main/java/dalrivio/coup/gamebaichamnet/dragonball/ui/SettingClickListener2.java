/*
 * Handles the settings button: it opens the screen's menuPanel, the SettingsPanel created in show,
 * passing true for both flags.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingClickListener2 extends ClickListener {
    final DragonBallScreen screen;

    SettingClickListener2(DragonBallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.menuPanel.showPanel(true, true);
    }
}
