/*
 * Stacks an outer and an inner loading ring, both scaled 1.3 about their centres and hidden until
 * setLoading(true). The constructor gives only the outer ring a rotation: a full clockwise turn
 * every 3 seconds, repeated forever. setLoading only switches the visibility of both rings
 * together, and the rotation action stays attached to the outer ring the whole time.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class LoadingSpinner extends Group {
    Image outerRing;
    Image innerRing;

    public LoadingSpinner() {
        outerRing = new Image(Assets.SkinHolder.skin.getDrawable("loading"));
        outerRing.setScale(1.3F);
        // A centred origin makes both the scale and the rotation pivot on the middle of the image
        // instead of its bottom-left corner.
        outerRing.setOrigin(Align.center);
        outerRing.setVisible(false);
        addActor(outerRing);

        innerRing = new Image(Assets.SkinHolder.skin.getDrawable("loadding-inner"));
        innerRing.setScale(1.3F);
        innerRing.setOrigin(Align.center);
        innerRing.setVisible(false);
        addActor(innerRing);

        outerRing.addAction(Actions.forever(Actions.rotateBy(-360.0F, 3.0F)));
    }

    public void setLoading(boolean visible) {
        if (visible) {
            outerRing.setVisible(true);
            innerRing.setVisible(true);
        } else {
            outerRing.setVisible(false);
            innerRing.setVisible(false);
        }
    }
}
