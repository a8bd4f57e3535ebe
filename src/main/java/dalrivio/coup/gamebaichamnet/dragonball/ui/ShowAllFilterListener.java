/*
 * Click handler for the show-all filter. It marks only the all button active, selects every item
 * and checks its bet button, then refreshes the bet controller.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

import java.util.Iterator;

class ShowAllFilterListener extends ClickListener {

    final MinigamePanel panel;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.resetButton.setSelected(false);
        panel.allButton.setSelected(true);
        panel.evenButton.setSelected(false);
        panel.oddButton.setSelected(false);
        MinigameItem i;

        // As in the reset filter, the update clause runs after each body and checks the button at
        // the list index of the item just selected.
        for (Iterator iterator = panel.items.iterator(); iterator.

                hasNext();

                ((SelectableItem) GameScreen.getInstance().getBetController().getButtons().get(panel.items.indexOf(i))).setChecked(true)) {
            i = (MinigameItem) iterator.next();
            i.setSelected(true);
        }

        GameScreen.getInstance().getBetController().refresh();
    }

    ShowAllFilterListener(MinigamePanel minigamepanel) {
        this.panel = minigamepanel;
    }
}
