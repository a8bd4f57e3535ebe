/*
 * Handles the back button: it brings the control bar back into view, then scrolls the pane to its
 * left edge.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BackClickListener3 extends ClickListener {
    final DragonBallScreen screen;

    BackClickListener3(DragonBallScreen screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.setControlBarVisible(true);
        // Percent 0 is the left end of the wide table, where the side panel sits.
        screen.scrollPane.setScrollPercentX(0);
    }
}
