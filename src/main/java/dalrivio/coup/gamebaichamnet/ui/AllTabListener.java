/*
 * Click handler for the first tab of an ItemTabPanel. It selects that tab, clears the other two,
 * and rebuilds the grid from the panel's full, padded item list.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AllTabListener extends ClickListener {
    final ItemTabPanel panel;

    AllTabListener(ItemTabPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.tabAll.setSelected(true);
        panel.tabSlot.setSelected(false);
        panel.tabDg.setSelected(false);
        panel.showItems(panel.items);
    }
}
