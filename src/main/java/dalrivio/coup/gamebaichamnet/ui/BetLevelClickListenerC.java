/*
 * When the mid button is clicked, copies its index into the panel's selection, highlights it while
 * dimming the other three to alpha 0.3, and records it as the selected button.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BetLevelClickListenerC extends ClickListener {

    final BetLevelPanel panel;

    BetLevelClickListenerC(BetLevelPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.selectedIndex = panel.midButton.getIndex();
        panel.highlightButton(panel.midButton, 0.3f);
        panel.selectedButton = panel.midButton;
    }
}
