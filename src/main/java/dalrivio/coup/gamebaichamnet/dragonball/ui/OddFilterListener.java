/*
 * Click handler for the odd-row filter. It marks only the odd button active, clears every item and
 * its bet button, selects the items at even list positions, and then refreshes the bet controller.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

import java.util.Iterator;

class OddFilterListener extends ClickListener {

    final MinigamePanel panel;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.resetButton.setSelected(false);
        panel.allButton.setSelected(false);
        panel.evenButton.setSelected(false);
        panel.oddButton.setSelected(true);
        int index = 0;
        MinigameItem i;

        // Select every other item, starting with the first
        for (Iterator iterator = panel.items.iterator(); iterator.hasNext(); ) {
            i = (MinigameItem) iterator.next();
            i.setSelected(false);
            ((SelectableItem) GameScreen.getInstance().getBetController().getButtons().get(panel.items.indexOf(i))).setChecked(false);
            // Even indexes 0, 2, ..., 18 hold item numbers 1, 3, ..., 19. Since each item is in
            // the list once, indexOf(i) equals index, so item 1 checks button 0.
            if (index % 2 == 0) {
                i.setSelected(true);
                ((SelectableItem) GameScreen.getInstance().getBetController().getButtons().get(panel.items.indexOf(i))).setChecked(true);
            }

            ++index;
        }

        GameScreen.getInstance().getBetController().refresh();
    }

    OddFilterListener(MinigamePanel minigamepanel) {
        this.panel = minigamepanel;
    }
}
