/*
 * Press feedback for a LabeledButton: a click shrinks its image and label to 90% and back over two
 * 0.02 s steps, then runs the base click handling.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ScaleClickListener extends ClickListener {

    final LabeledButton owner;

    ScaleClickListener(LabeledButton owner){
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {

        // The origin is reset to the image centre on every click so the image shrinks in place;
        // the label's origin is left as it is.
        owner.getImage().setOrigin(
                owner.getImage().getWidth() / 2,
                owner.getImage().getHeight() / 2);

        float duration = 0.02f;

        owner.getImage().addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, duration),
                Actions.scaleTo(1, 1, duration)
        ));

        owner.getLabel().addAction(Actions.sequence(
                Actions.scaleTo(0.9f, 0.9f, duration),
                Actions.scaleTo(1, 1, duration)
        ));

        super.clicked(event, x, y);
    }
}
