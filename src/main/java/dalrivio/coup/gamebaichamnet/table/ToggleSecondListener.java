/*
 * Handles a click on the second panel. It resets the third and fourth panels and leaves the first
 * untouched. Only while getToggled reports true does it load the second panel's content and then
 * reset the second panel.
 */
package dalrivio.coup.gamebaichamnet.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;

public class ToggleSecondListener extends ClickListener {
    final PokerScreen screen;

    public ToggleSecondListener(PokerScreen paramTableScreen) {
        this.screen = paramTableScreen;
    }

    @Override
    public void clicked(InputEvent paramInputEvent, float paramFloat1,
            float paramFloat2) {
        this.screen.thirdPanel.reset();

        this.screen.fourthPanel.reset();
        if (this.screen.secondPanel.getToggled()) {
            this.screen.loadSecondPanel();
            this.screen.secondPanel.reset();
        }
    }
}
