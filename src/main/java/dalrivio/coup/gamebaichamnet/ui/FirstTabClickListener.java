/*
 * Selects the first of HuPanel's three tabs and clears the other two, so exactly one tab stays
 * selected, then scrolls the pane fully left so the first badge column fills the view.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstTabClickListener extends ClickListener {
    final HuPanel owner;

    FirstTabClickListener(final HuPanel param1) {
        this.owner = param1;
    }

    @Override
    public void clicked(final InputEvent param1, final float param2, final float param3) {
        super.clicked(param1, param2, param3);
        this.owner.tabFirst.setSelected(true);
        this.owner.tabSecond.setSelected(false);
        this.owner.tabThird.setSelected(false);
        this.owner.scrollPane.setScrollPercentX(0.0f);
    }
}
