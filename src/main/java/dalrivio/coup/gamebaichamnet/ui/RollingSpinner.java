/*
 * Builds a loading spinner from two stacked skin images that rotate forever in opposite
 * directions. The outer image turns clockwise once every 10 s, and the inner one counter-clockwise
 * once every 15 s.
 */
package dalrivio.coup.gamebaichamnet.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.forever;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.rotateBy;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class RollingSpinner extends Group {

    private Image rollingIn;
    private Image rollingOut;

    public RollingSpinner() {
        rollingOut = new Image(Assets.SkinHolder.skin.getDrawable("rolling_out"));
        rollingOut.setOrigin(Align.center);
        rollingOut.addAction(forever(Actions.rotateBy(360, 10)));
        addActor(rollingOut);

        rollingIn = new Image(Assets.SkinHolder.skin.getDrawable("rolling_in"));
        // Offsets the inner image inside the outer one; both use a centre origin so each spins in
        // place.
        rollingIn.setPosition(36, 34);
        rollingIn.setOrigin(Align.center);
        rollingIn.addAction(forever(Actions.rotateBy(-360, 15)));
        addActor(rollingIn);
    }


}
