/*
 * Handles a click on the fourth panel. It resets the second and third panels but leaves the first
 * as it is. When the fourth reports toggled, it loads the fourth panel's content and then resets
 * that panel as well.
 */
package dalrivio.coup.gamebaichamnet.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;

public class ToggleFourthListener extends ClickListener {

    final PokerScreen screen;

    public ToggleFourthListener(PokerScreen paramTableScreen) {
        this.screen = paramTableScreen;

    }

    @Override
    public void clicked(InputEvent paramInputEvent, float paramFloat1,
            float paramFloat2) {
        this.screen.secondPanel.reset();
        this.screen.thirdPanel.reset();
        if (this.screen.fourthPanel.getToggled()) {
            this.screen.loadFourthPanel();
            this.screen.fourthPanel.reset();
        }
    }
}
