package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Does nothing if tab one is already active. Otherwise it selects only tab one, records 1, clears
 * the popup actors and builds the info panel.
 */
class SelectTabOneListener2 extends ClickListener {
    final TabbedInfoDialog tabs;

    SelectTabOneListener2(TabbedInfoDialog owner) {
        this.tabs = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The tab's own buttons toggle it before this listener runs, so the mode tells which tab
        // is up; a click on the tab that is up, left down by them, builds it again.
        if (tabs.selectedTab != 1 || !tabs.tabFirst.isActive()) {
            tabs.tabFirst.setSelected(true);
            tabs.tabSecond.setSelected(false);
            tabs.tabThird.setSelected(false);
            tabs.selectedTab = 1;
            tabs.clearPopupActors();
            tabs.buildInfoPanel();
        }
    }
}
