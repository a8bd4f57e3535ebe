/*
 * Click handler for the middle tab of an ItemTabPanel. It selects only that tab and rebuilds the
 * grid from activeItems, which holds the featured tiles plus blank padding tiles from fillItems.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SlotTabListener extends ClickListener {
    final ItemTabPanel panel;

    SlotTabListener(ItemTabPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.tabAll.setSelected(false);
        panel.tabSlot.setSelected(true);
        panel.tabDg.setSelected(false);
        panel.showItems(panel.activeItems);
    }
}
