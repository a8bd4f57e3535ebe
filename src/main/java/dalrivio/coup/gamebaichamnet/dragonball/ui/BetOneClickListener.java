/*
 * Forwards every click on the first bet option to selectOption(1), which moves the highlight to x
 * 0 and requests bet level 14.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class BetOneClickListener extends ClickListener {
    final BetSelector owner;

    BetOneClickListener(BetSelector owner) {
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.owner.selectOption(1);
    }
}
