package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Does nothing if tab two is already active. Otherwise it selects only tab two, records 2, clears
 * the popup actors and builds the withdraw panel.
 */
class SelectTabTwoListener2 extends ClickListener {
    final TabbedInfoDialog tabs;

    SelectTabTwoListener2(TabbedInfoDialog owner) {
        this.tabs = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // The tab's own buttons toggle it before this listener runs, so the mode tells which tab
        // is up; a click on the tab that is up, left down by them, builds it again.
        if (tabs.selectedTab != 2 || !tabs.tabSecond.isActive()) {
            tabs.tabFirst.setSelected(false);
            tabs.tabSecond.setSelected(true);
            tabs.tabThird.setSelected(false);
            tabs.selectedTab = 2;
            tabs.clearPopupActors();
            tabs.buildWithdrawPanel();
        }
    }
}
