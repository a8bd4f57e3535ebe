/*
 * Click handler for the third news tab. It gives the tab a quick shrink-and-restore press effect,
 * marks it active alone, and reloads the NewsPanel list for category 3.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class HdTabListener extends ClickListener {
    final NewsPanel panel;

    HdTabListener(NewsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // All three tabs stop taking touches here, and reloadList turns touch back on for all of
        // them as its last step.
        panel.tabSk.setTouchable(Touchable.disabled);
        panel.tabTt.setTouchable(Touchable.disabled);
        panel.tabHd.setTouchable(Touchable.disabled);
        panel.tabHd.setOrigin(Align.center);
        panel.tabHd.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.05f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f)
        ));
        panel.tabSk.setActive(false);
        panel.tabTt.setActive(false);
        panel.tabHd.setActive(true);
        // reloadList reads selectedTab to choose the category, and 3 matches the category named by
        // the wdtn-hd string.
        panel.selectedTab = 3;
        panel.reloadList();
    }
}
