/*
 * Click handler for the first news tab. It gives the tab a quick shrink-and-restore press effect,
 * marks it active alone, and reloads the NewsPanel list for category 1.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class SkTabListener extends ClickListener {
    final NewsPanel panel;

    SkTabListener(NewsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        // No tab takes touches until reloadList re-enables all three as its last step.
        panel.tabSk.setTouchable(Touchable.disabled);
        panel.tabTt.setTouchable(Touchable.disabled);
        panel.tabHd.setTouchable(Touchable.disabled);

        panel.tabSk.setOrigin(Align.center);
        panel.tabSk.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, 0.05f),
                Actions.scaleTo(1.0f, 1.0f, 0.05f)
        ));

        panel.tabSk.setActive(true);
        panel.tabTt.setActive(false);
        panel.tabHd.setActive(false);

        // The value 1 makes reloadList list the category named by the wdtb-sk string.
        panel.selectedTab = 1;
        panel.reloadList();
    }
}
