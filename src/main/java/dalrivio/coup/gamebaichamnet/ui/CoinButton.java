/*
 * Builds a round coin button with an optional pair of orbiting sparkles and a starlight overlay
 * that pulses while the global effects flag is on. The constructor stacks the children in draw
 * order. On every frame, draw compares GameState.effectsActive with the wasActive field and calls
 * animateStarlight only when the flag changes. This keeps the looping action from being added more
 * than once.
 */
package dalrivio.coup.gamebaichamnet.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

// CoinButton
public class CoinButton extends Group
{
    private Image coinImage;
    private OrbitingIcon sparkleTop;
    private OrbitingIcon sparkleBottom;
    private Image starlight;
    /**
     * Records whether the starlight loop is currently attached. draw uses it to start or stop the
     * loop once per change of the effects flag instead of on every frame.
     */
    private boolean wasActive = false;

    public CoinButton(boolean hasSparkle)
    {
        setOrigin(Align.center);
        coinImage = new Image(Assets.SkinHolder.skin.getDrawable("btn-circle-coin"));
        coinImage.setOrigin(Align.center);

        // The sparkles are added before the coin, so they are drawn behind it. The two sparkles
        // share every argument except the last, 3 versus 7.
        if (hasSparkle) {
            sparkleTop = new OrbitingIcon(286, 80, 11, 1, "home-sparkle", 2, 3);
            sparkleTop.setPosition(134, 34);
            this.addActor(sparkleTop);
            sparkleBottom = new OrbitingIcon(286, 80, 11, 1, "home-sparkle", 2, 7);
            sparkleBottom.setPosition(134, 34);
            this.addActor(sparkleBottom);
        }

        this.addActor(coinImage);

        // The starlight is added last so it is drawn over the coin. It stays hidden until
        // animateStarlight(true) runs.
        starlight = new Image(Assets.SkinHolder.skin.getDrawable("db-starlight"));
        starlight.setOrigin(Align.center);
        starlight.setVisible(false);
        starlight.setPosition(4, 7);
        this.addActor(starlight);
    }

    public void animateStarlight(boolean flash)
    {
        if (flash) {
            // One cycle runs the sequence and a full -360° turn in parallel, and parallel ends
            // when both finish. The sequence lasts 0.5 + 0.2 + 0.5 + 4 = 5.2 s, so the 2 s spin
            // finishes early and the image rests until the next cycle. Calling this twice with
            // true would stack two loops, which is why draw guards it.
            starlight.addAction(forever(
                    parallel(sequence(
                            scaleTo(1.5f, 1.5f, 0.5f),
                            delay(0.2f),
                            scaleTo(0.01f, 0.01f, 0.5f),
                            alpha(0),
                            delay(4),
                            alpha(1)
                    ), Actions.rotateBy(-360, 2))
            ));
            starlight.setVisible(true);
        } else {
            // clearActions removes every action on the starlight. It is then hidden at whatever
            // scale and angle it had reached.
            starlight.clearActions();
            starlight.setVisible(false);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);
        // The flag is polled after the children are drawn, so a start or stop shows from the next
        // frame on.
        if (GameState.effectsActive) {
            if (!wasActive) {
                animateStarlight(true);
                wasActive = true;
            }
        } else {
            if (wasActive) {
                animateStarlight(false);
                wasActive = false;
            }
        }
    }
}
