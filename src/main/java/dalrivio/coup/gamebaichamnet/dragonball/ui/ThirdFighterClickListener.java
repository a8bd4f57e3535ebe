/*
 * Tap handler for the right fighter's hit area. It hides the screen's control bar and then selects
 * option 3 on the jackpot panel of the GameScreen singleton.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdFighterClickListener extends ClickListener {
    final DragonBallLobby owner;
    final DragonBallScreen screen;

    ThirdFighterClickListener(DragonBallLobby owner, DragonBallScreen screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.setControlBarVisible(false);
        GameScreen.getInstance().getJackpotPanel().selectOption(3);
    }
}
