/*
 * Selects HuPanel's second tab, deselects the others and scrolls to half: with three 350-wide
 * columns in a 350-wide view, 0.5 of the 700 scroll range is x 350, which is the second column.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondTabClickListener extends ClickListener {
    final HuPanel owner;

    SecondTabClickListener(final HuPanel param1) {
        this.owner = param1;
    }

    @Override
    public void clicked(final InputEvent param1, final float param2, final float param3) {
        super.clicked(param1, param2, param3);
        this.owner.tabFirst.setSelected(false);
        this.owner.tabSecond.setSelected(true);
        this.owner.tabThird.setSelected(false);
        this.owner.scrollPane.setScrollPercentX(0.5f);
    }
}
