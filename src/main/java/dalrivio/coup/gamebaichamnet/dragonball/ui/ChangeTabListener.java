/*
 * Click listener that asks its BetSelector to select option 3 on every click; it holds no other
 * state.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ChangeTabListener extends ClickListener {

    final BetSelector selector;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        selector.selectOption(3);
    }

    ChangeTabListener(BetSelector betselector) {
        this.selector = betselector;
    }
}
