/*
 * Gives PokerScreen's actionButton a short press pulse on each click. After ClickListener's own
 * handling, it sets the scale origin to (105, 21), shrinks the button to 0.9 and then returns it
 * to 1.0, taking 0.05 s each way, 0.1 s in all.
 */
package dalrivio.coup.gamebaichamnet.table;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.screens.poker.PokerScreen;

public class PulseClickListener extends ClickListener {
    final PokerScreen screen;

    public PulseClickListener(PokerScreen paramTableScreen) {
        this.screen = paramTableScreen;
    }

    @Override
    public void clicked(InputEvent paramInputEvent, float paramFloat1,
            float paramFloat2) {
        super.clicked(paramInputEvent, paramFloat1, paramFloat2);
        this.screen.actionButton.setOrigin(105.0F, 21.0F);
        this.screen.actionButton.addAction(Actions.sequence(Actions.scaleTo(0.9F, 0.9F, 0.05F),
                Actions.scaleTo(1.0F, 1.0F, 0.05F)));
    }
}
