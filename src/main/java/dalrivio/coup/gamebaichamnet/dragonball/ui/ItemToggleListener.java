/*
 * Toggles one panel item on click and copies its new state onto the bet button at index number
 * minus 1, so items 1 to 20 map to buttons 0 to 19. It then refreshes the bet controller.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.ui.SelectableItem;

class ItemToggleListener extends ClickListener {

    final MinigamePanel panel;
    final MinigameItem item;

    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // An origin of (80, 0) makes the quick 0.9-to-1.0 scale pulse shrink toward that bottom
        // point.
        item.setOrigin(80.0F, 0.0F);
        item.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F, 0.02F), Actions.scaleTo(1.0F, 1.0F, 0.02F)));
        item.setSelected(!item.isSelected());
        ((SelectableItem) GameScreen.getInstance().getBetController().getButtons().get(item.getNumber() - 1)).setChecked(item.isSelected());
        GameScreen.getInstance().getBetController().refresh();
    }

    ItemToggleListener(MinigamePanel minigamepanel, MinigameItem minigameitem) {
        this.panel = minigamepanel;
        this.item = minigameitem;
    }
}
