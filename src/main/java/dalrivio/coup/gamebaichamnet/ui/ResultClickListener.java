/*
 * Handles taps on the result view's button. After ClickListener's own bookkeeping, it asks the
 * dialog's ProfileDialog to show its second tab.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ResultClickListener extends ClickListener {
    final InputDialog owner;

    ResultClickListener(InputDialog owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        owner.getScreen().showSecondTab();
    }
}
