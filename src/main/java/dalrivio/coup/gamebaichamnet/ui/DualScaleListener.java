/*
 * Press feedback for two-image buttons: a click shrinks both images to 90% and back, each step
 * taking 0.03 s, so the whole pulse lasts 0.06 s.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DualScaleListener extends ClickListener{

    final Image image;
    final Image secondImage;
    final LabeledButton owner;

    DualScaleListener(LabeledButton owner, Image firstImage, Image secondImage){
        this.owner = owner;
        this.image = firstImage;
        this.secondImage = secondImage;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);

        float duration = 0.03f;

        image.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, duration),
                Actions.scaleTo(1, 1, duration)
        ));

        // Each image gets its own sequence, so the two pulse together, each scaling about its own
        // origin, which LabeledButton sets to the centre.
        secondImage.addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, duration),
                Actions.scaleTo(1, 1, duration)
        ));
    }
}
