/*
 * Shows a skin image that runs one of two looping spin-and-pulse actions while
 * GameState.effectsActive is set. The constructor leaves the image hidden with no actions. Each
 * draw compares the flag with the animating field and calls updateAnimation only when they differ.
 * As a result, actions are attached once when the flag turns on and cleared once when it turns
 * off.
 */
package dalrivio.coup.gamebaichamnet.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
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

/**
 * An image whose looping animation follows GameState.effectsActive. The check runs in draw, and only
 * the image is hidden, so the group keeps drawing and notices when the flag changes.
 */
public class AnimatedEffect extends Group {
    /**
     * Selects the loop in updateAnimation: 1 turns clockwise over 3 s with a 2x pulse, 2 turns
     * counter-clockwise over 2 s with a 1.5x pulse; any other value adds no action but still makes
     * the image visible.
     */
    private final int type;
    private Image image;

    public AnimatedEffect(String tex, int i) {
        type = i;
        image = new Image(Assets.SkinHolder.skin.getDrawable(tex));
        // A centre origin makes rotation and scaling pivot about the middle of the image instead
        // of its bottom-left corner.
        image.setOrigin(Align.center);
        // Starts hidden and without actions, matching animating = false, so the first draw with
        // the flag set starts the loop.
        updateAnimation(false, type);
        addActor(image);
    }

    private void updateAnimation(boolean m, int type) {
        if (m) {
            switch (type) {
                case 1:
                    // The parallel step lasts as long as its longest child: the 3 s rotation
                    // outlasts the 1.4 s scale sequence (0.6 + 0.2 + 0.6), so each loop leaves the
                    // image at scale 0 for its last 1.6 s.
                    image.addAction(Actions.forever(
                            parallel(Actions.rotateBy(360, 3), sequence(scaleTo(2, 2, 0.6f), delay(0.2f), scaleTo(0, 0, 0.6f)))
                    ));
                    break;
                case 2:
                    // Here the rotation takes 2 s and the scale sequence takes 1.0 s, so the image
                    // stays at scale 0 for the second half of each loop.
                    image.addAction(Actions.forever(
                            parallel(Actions.rotateBy(-360, 2), sequence(scaleTo(1.5f, 1.5f, 0.4f), delay(0.2f), scaleTo(0, 0, 0.4f)))
                    ));
                    break;
            }
            image.setVisible(true);
        } else {
            // Each switch-on adds a new forever action, so clearing here keeps two loops from
            // running on the image at once after the next switch-on.
            image.clearActions();
            image.setVisible(false);
        }
    }

    /**
     * True while the loop actions are attached; draw uses it to act only when
     * GameState.effectsActive changes.
     */
    private boolean animating = false;

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Children are drawn before the flag is checked, so a change in the flag first shows on
        // the following frame.
        super.draw(batch, parentAlpha);
        if (GameState.effectsActive) {
            if (!animating) {
                updateAnimation(true, type);
                animating = true;
            }
        } else {
            if (animating) {
                updateAnimation(false, type);
                animating = false;
            }
        }
    }
}
