package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import dalrivio.coup.gamebaichamnet.Menu;

class LinkListener extends ClickListener {

    final SettingsPanel settingsPanel;

    LinkListener(SettingsPanel settingsPanel) {
        super();
        this.settingsPanel = settingsPanel;
    }

    /**
     * Dials the hotline as it is at click time, which can differ from the text shown when the label
     * was built.
     */
    @Override
    public void clicked(InputEvent event, float x, float y) {
        settingsPanel.platform.openLink("tel:" + Menu.GameState.contactText.trim());
    }
}
