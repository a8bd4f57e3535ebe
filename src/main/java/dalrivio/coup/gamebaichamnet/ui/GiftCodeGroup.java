/*
 * Draws a gift-code badge: a half-scale light circle behind a box and an animated text image. act
 * ties both effects to GameState.effectsActive on every frame. While the flag is on, the circle
 * turns, and the text's looping is switched to match the flag whenever the two differ.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

// GiftCodeGroup
public class GiftCodeGroup extends Group
{
    private float rotation = 0.0f;
    private Image lightCircle;
    private AnimatedImage giftText;

    public GiftCodeGroup()
    {
        lightCircle = Assets.loadImage("mini/light_circle");
        lightCircle.setScale(0.5f);
        lightCircle.setOrigin(Align.center);
        // Scale 0.5 is applied around the centre origin at draw time, so setting the origin after
        // the scale still centres it.
        lightCircle.setPosition(-120, -130);
        this.addActor(lightCircle);

        Image lightBox = new Image(Assets.SkinHolder.skin.getDrawable("box-giftcode"));
        lightBox.setPosition(-5, -10);
        this.addActor(lightBox);

        giftText = new AnimatedImage("text-giftcode", 1.2f, 1.5f, 0.005f);
        giftText.setPosition(8, 0);
        giftText.setOrigin(Align.center);
        this.addActor(giftText);
    }

    @Override
    public void act(float delta)
    {
        if (GameState.effectsActive) {
            // Turns 2° clockwise on each act call. Because delta is not used, the turning speed
            // follows the frame rate, for example 120°/s at 60 fps. The accumulated angle is never
            // wrapped.
            rotation -= 2;
            lightCircle.setRotation(rotation);
        } else {
            // Only the counter is reset, so the circle keeps its last angle while effects are off.
            // When effects return, it jumps to −2° on the first frame.
            rotation = 0;
        }
        boolean tmpBoolean = giftText.isLooping();
        if (tmpBoolean != GameState.effectsActive) {
            giftText.setLooping(GameState.effectsActive);
        }

        super.act(delta);
    }
}
