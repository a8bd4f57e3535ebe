/*
 * Handles the help button: it empties the side panel, shows its help content and scrolls to it. It
 * sends no request and leaves the side buttons unlocked.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class HelpClickListener extends ClickListener {
    final DragonBallScreen screen;

    HelpClickListener(DragonBallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.resultList.clear();
        screen.resultList.showHelp();
        screen.scrollPane.setScrollPercentX(0);
        super.clicked(event, x, y);
    }
}
