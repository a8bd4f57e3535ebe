/*
 * Handles a click on the first of PokerScreen's four toggle panels. It resets the second, third
 * and fourth panels. Only when the first panel reports toggled does it load that panel's content
 * and then reset the first panel too.
 */
package dalrivio.coup.gamebaichamnet.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;

public class ToggleFirstListener extends ClickListener {
    final PokerScreen screen;

    public ToggleFirstListener(PokerScreen paramTableScreen) {
        this.screen = paramTableScreen;
    }

    @Override
    public void clicked(InputEvent paramInputEvent, float paramFloat1,
            float paramFloat2) {
        this.screen.thirdPanel.reset();
        this.screen.secondPanel.reset();
        this.screen.fourthPanel.reset();
        if (this.screen.firstPanel.getToggled()) {
            this.screen.loadFirstPanel();
            this.screen.firstPanel.reset();
        }
    }
}
