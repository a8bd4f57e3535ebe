/*
 * Click handler for the zero key: it plays a short press bounce, then passes "0" to appendDigit on
 * the bet button of the selected side.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SideBetZeroListener extends ClickListener {
    final BetPanel screen;

    SideBetZeroListener(BetPanel screen) {
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event,x,y);
        this.screen.digit0Button.setOrigin(65, 30);
        // Shrinks to 0.8 over 0.05 s while a parallel branch waits 0.05 s and then restores 1.0,
        // giving a 0.1 s press around origin (65, 30).
        this.screen.digit0Button.addAction(parallel(scaleTo(0.8f, 0.8f, 0.05f), sequence(delay(0.05f), scaleTo(1.0f, 1.0f, 0.05f))));
        // With selectedSide neither 0 nor 1, the key only animates and neither amount changes.
        if(this.screen.taiXiuPanel.selectedSide==0)  this.screen.taiXiuPanel.xiuBetButton.appendDigit("0");
        else if(this.screen.taiXiuPanel.selectedSide==1)  this.screen.taiXiuPanel.taiBetButton.appendDigit("0");
    }
}
