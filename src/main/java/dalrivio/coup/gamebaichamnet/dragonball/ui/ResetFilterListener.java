/*
 * Click handler for the reset filter. It marks only the reset button active, deselects every item
 * and unchecks its bet button, then refreshes the bet controller.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

import java.util.Iterator;

class ResetFilterListener extends ClickListener {

    final MinigamePanel panel;

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.resetButton.setSelected(true);
        panel.allButton.setSelected(false);
        panel.evenButton.setSelected(false);
        panel.oddButton.setSelected(false);
        MinigameItem i;

        // The loop's update clause runs after each body, so it unchecks the bet button of the item
        // just deselected, found by that item's list index.
        for (Iterator iterator = panel.items.iterator(); iterator.

                hasNext();

                ((SelectableItem) GameScreen.getInstance().getBetController().getButtons().get(panel.items.indexOf(i))).setChecked(false)) {
            i = (MinigameItem) iterator.next();
            i.setSelected(false);
        }

        GameScreen.getInstance().getBetController().refresh();
    }

    ResetFilterListener(MinigamePanel minigamepanel) {
        this.panel = minigamepanel;
    }
}
