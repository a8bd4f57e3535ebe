/*
 * Click handler for the settings image that setTitles places at the top right; each click opens
 * the screen's menuPanel.
 */
package dalrivio.coup.gamebaichamnet.game.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingsClickListener extends ClickListener {
    final BaseGameScreen screen;
     SettingsClickListener(BaseGameScreen screen1) {
        this.screen = screen1;
    }
    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.menuPanel.showPanel(true, true);
    }
}
