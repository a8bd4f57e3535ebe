/*
 * Handles a click on the third panel. It resets the second and fourth panels and leaves the first
 * untouched. Only while getToggled reports true does it load the third panel's content and then
 * reset the third panel.
 */
package dalrivio.coup.gamebaichamnet.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;

public class ToggleThirdListener extends ClickListener {
    final PokerScreen screen;

    public ToggleThirdListener(PokerScreen paramTableScreen) {
        this.screen = paramTableScreen;
    }

    @Override
    public void clicked(InputEvent paramInputEvent, float paramFloat1,
            float paramFloat2) {
        this.screen.secondPanel.reset();
        this.screen.fourthPanel.reset();
        if (this.screen.thirdPanel.getToggled()) {
            this.screen.loadThirdPanel();
            this.screen.thirdPanel.reset();
        }
    }
}
