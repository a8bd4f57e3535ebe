/*
 * Click handler for the even-row filter. It marks only the even button active, clears every item
 * and its matching bet button, selects the items at odd list positions, and then lets the bet
 * controller refresh.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

import java.util.Iterator;

class EvenFilterListener extends ClickListener {

    final MinigamePanel panel;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.resetButton.setSelected(false);
        panel.allButton.setSelected(false);
        panel.evenButton.setSelected(true);
        panel.oddButton.setSelected(false);
        int index = 0;
        MinigameItem i;

        // Select every other item, starting with the second
        for (Iterator iterator = panel.items.iterator(); iterator.hasNext(); ) {
            i = (MinigameItem) iterator.next();
            i.setSelected(false);
            ((SelectableItem) GameScreen.getInstance().getBetController().getButtons().get(panel.items.indexOf(i))).setChecked(false);
            // Odd indexes 1, 3, ..., 19 hold item numbers 2, 4, ..., 20. Because each item appears
            // in the list once, indexOf(i) equals index, so item 2 checks button 1.
            if (index % 2 == 1) {
                i.setSelected(true);
                ((SelectableItem) GameScreen.getInstance().getBetController().getButtons().get(panel.items.indexOf(i))).setChecked(true);
            }

            ++index;
        }

        GameScreen.getInstance().getBetController().refresh();
    }

    EvenFilterListener(MinigamePanel minigamepanel) {
        this.panel = minigamepanel;
    }
}
