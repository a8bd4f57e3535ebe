/*
 * Click handler that passes every click on to the tabbed dialog's show method, with false and
 * true.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ToggleTabListener extends ClickListener {
    final TabbedInfoDialog tabs;

    ToggleTabListener(TabbedInfoDialog source) {
        this.tabs = source;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        tabs.show(false, true);
    }
}
