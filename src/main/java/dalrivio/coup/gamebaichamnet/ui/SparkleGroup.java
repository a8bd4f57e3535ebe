/*
 * Slides a sparkle image across a bottom bar while GameState.effectsActive is on and hides it
 * while the flag is off. The movement is done inside draw: 2 px further right each drawn frame,
 * wrapping back to x = −10 once past 2000. When effects stop, the sparkle keeps its last position
 * and resumes from there.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

public class SparkleGroup extends Group
{
    private Image sparkle;

    public SparkleGroup()
    {
        sparkle = new Image(Assets.SkinHolder.skin.getDrawable("bottom-bar-sparkle"));

        this.addActor(sparkle);
        sparkle.setPosition(-10, 90);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)
    {
        super.draw(batch, parentAlpha);

        if (GameState.effectsActive) {
            // Movement is per drawn frame, not per second, so the speed depends on the frame rate,
            // for example 120 px/s at 60 fps. The position change is drawn on the next frame,
            // since the children were already drawn.
            sparkle.setPosition(sparkle.getX() + 2, sparkle.getY());
            if (sparkle.getX() > 2000) sparkle.setPosition(-10, sparkle.getY());

            sparkle.setVisible(true);
        } else {
            sparkle.setVisible(false);
        }
    }
}
