/*
 * Hides the on-screen keyboard when the backdrop that SettingsPanel adds to its stage is tapped.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HideKeyboardListener4 extends ClickListener {

    final SettingsPanel settingsPanel;

    HideKeyboardListener4(SettingsPanel settingsPanel) {
        super();
        this.settingsPanel = settingsPanel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Only the keyboard is hidden; the settings window stays open.
        Gdx.input.setOnscreenKeyboardVisible(false);
    }
}
