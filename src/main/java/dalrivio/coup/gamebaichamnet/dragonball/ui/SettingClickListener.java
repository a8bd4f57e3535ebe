/*
 * Tap handler for the lobby's settings button. It calls showPanel(true, true) on the owning
 * screen's menu panel and does nothing else.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingClickListener extends ClickListener {
    final DragonBallLobby owner;
    final DragonBallScreen screen;

    SettingClickListener(DragonBallLobby owner, DragonBallScreen screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.menuPanel.showPanel(true, true);
    }
}
