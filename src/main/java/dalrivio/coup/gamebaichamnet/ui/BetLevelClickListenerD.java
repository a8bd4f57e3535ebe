/*
 * When the high button is clicked, copies its index into the panel's selection, highlights it
 * while dimming the other three to alpha 0.3, and records it as the selected button.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BetLevelClickListenerD extends ClickListener {

    final BetLevelPanel panel;

    BetLevelClickListenerD(BetLevelPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.selectedIndex = panel.highButton.getIndex();
        panel.highlightButton(panel.highButton, 0.3f);
        panel.selectedButton = panel.highButton;
    }
}
