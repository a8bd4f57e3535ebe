/*
 * Shows a floating win or loss amount beside a seat as a ScoreDisplay added straight to the stage;
 * the popup animates and then removes itself, so callers need no cleanup.
 */
package dalrivio.coup.gamebaichamnet.table;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

public class ScorePopup {
    public static void showPopup(Stage stage, long amount, int seat) {
        // A zero amount shows nothing. A negative amount is shown as its magnitude with isPositive
        // false: -500 at seat 3 becomes ScoreDisplay(500, false, 625, 910), which later rises 40.
        // Seats outside 0 to 6 keep offsets of 0 and never move.
        if (amount != 0) {
            float yOffset = 0;
            float xOffset = 0;
            float actionPos = 0;
            boolean isPositive = true;
            if (amount < 0) {
                amount = -amount;
                isPositive = false;
            }
            if (seat == 0) {
                actionPos = 80;
                xOffset = 1000;
                yOffset = 400;
            }
            if (seat == 1) {
                actionPos = 80;
                xOffset = 380;
                yOffset = 400;
            }
            if (seat == 2) {
                actionPos = 80;
                xOffset = 340;
                yOffset = 650;
            }
            if (seat == 3) {
                actionPos = 40;
                xOffset = 625;
                yOffset = 910;
            }
            if (seat == 4) {
                actionPos = 80;
                xOffset = 1390;
                yOffset = 910;
            }
            if (seat == 5) {
                actionPos = 80;
                xOffset = 1670;
                yOffset = 650;

            }
            if (seat == 6) {
                actionPos = 80;
                xOffset = 1630;
                yOffset = 400;
            }
            ScoreDisplay scoreLabel = new ScoreDisplay(amount, isPositive,
                    xOffset, yOffset);
            scoreLabel.setScale(.8f);
            scoreLabel.setOrigin(Align.center);
            // Alpha goes to 1 over 0.8 s, holds 3 s, then fades out over 1 s while moving up by
            // actionPos with swingIn, and finally the actor is removed: 4.8 s in all.
            scoreLabel.addAction(Actions.sequence(
                    Actions.alpha(1, .8f),
                    Actions.delay(3),
                    Actions.parallel(
                            Actions.alpha(0, 1),

                            Actions.moveBy(0, actionPos, 1f,
                                    Interpolation.swingIn)),
                    Actions.removeActor()));
            stage.addActor(scoreLabel);
        }
    }
}
