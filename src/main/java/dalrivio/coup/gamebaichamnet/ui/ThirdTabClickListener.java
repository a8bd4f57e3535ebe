/*
 * Selects HuPanel's third tab, deselects the other two and scrolls to the far right, where the
 * full 700 of scroll range brings the third 350-wide badge column into view.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdTabClickListener extends ClickListener {
    final HuPanel owner;

    ThirdTabClickListener(final HuPanel param1) {
        this.owner = param1;
    }

    @Override
    public void clicked(final InputEvent param1, final float param2, final float param3) {
        super.clicked(param1, param2, param3);
        this.owner.tabFirst.setSelected(false);
        this.owner.tabSecond.setSelected(false);
        this.owner.tabThird.setSelected(true);
        this.owner.scrollPane.setScrollPercentX(1.0f);
    }
}
