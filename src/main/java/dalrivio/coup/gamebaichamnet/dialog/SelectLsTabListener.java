package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Top-up tab "ls" (history): mode 5; buildTabView asks for the first history page.
 */
class SelectLsTabListener extends ClickListener {

    final GameLobbyDialog owner;

    SelectLsTabListener(GameLobbyDialog g) {
        owner = g;
    }

    @Override
    public void clicked(InputEvent inputEvent, float f, float f2) {
        owner.lsTab.setOrigin(f, f2);
        // The tab's own buttons toggle it before this listener runs, so the mode tells which tab
        // is up; a click on the tab that is up, left down by them, builds it again.
        if (owner.mode != 5 || !owner.lsTab.isActive()) {
            owner.tcTab.setSelected(false);
            owner.ssTab.setSelected(false);
            owner.tgTab.setSelected(false);
            owner.iaTab.setSelected(false);
            owner.lsTab.setSelected(true);
            owner.mode = 5;
            owner.selectedIndex = -1;
            owner.clearContent();
            owner.buildTabView();
            owner.showSidePanel(true);
        }
    }
}
