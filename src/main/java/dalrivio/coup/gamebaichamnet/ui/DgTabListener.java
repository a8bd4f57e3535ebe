/*
 * Click handler for the third tab of an ItemTabPanel. It selects only that tab and rebuilds the
 * grid from inactiveItems, which holds the tiles fillItems found not featured plus blank padding
 * tiles.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DgTabListener extends ClickListener {
    final ItemTabPanel panel;

    DgTabListener(ItemTabPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.tabAll.setSelected(false);
        panel.tabSlot.setSelected(false);
        panel.tabDg.setSelected(true);
        panel.showItems(panel.inactiveItems);
    }
}
