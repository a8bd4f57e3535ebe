package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Does nothing if tab three is already active. Otherwise it selects only tab three, records 3,
 * clears the popup actors and builds the detail panel.
 */
class SelectTabThreeListener2 extends ClickListener {
    final TabbedInfoDialog tabs;

    SelectTabThreeListener2(TabbedInfoDialog owner) {
        this.tabs = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The tab's own buttons toggle it before this listener runs, so the mode tells which tab
        // is up; a click on the tab that is up, left down by them, builds it again.
        if (tabs.selectedTab != 3 || !tabs.tabThird.isActive()) {
            tabs.tabFirst.setSelected(false);
            tabs.tabSecond.setSelected(false);
            tabs.tabThird.setSelected(true);
            tabs.selectedTab = 3;
            tabs.clearPopupActors();
            tabs.buildDetailPanel();
        }
    }
}
