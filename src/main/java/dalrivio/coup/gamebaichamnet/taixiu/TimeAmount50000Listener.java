/*
 * Click handler for the 50,000 quick-bet chip: it bounces the chip around origin (78, 30) for 0.1
 * s, then hands that amount to the bet panel's placeBet.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class TimeAmount50000Listener extends ClickListener {
    final BetPanel screen;

    TimeAmount50000Listener(BetPanel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event,x,y);
        this.screen.bet50000Button.setOrigin(78, 30);
        this.screen.bet50000Button.addAction(parallel(scaleTo(0.8f, 0.8f, 0.05f), sequence(delay(0.05f), scaleTo(1.0f, 1.0f, 0.05f))));
        // The chip value is a fixed int literal; the bounce plays whatever placeBet then does with
        // it.
        this.screen.placeBet(50000);
    }
}
