package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * A star of the win banner: type 1 is the big first star, type 2 the smaller others. Animated, it
 * pops in from nothing and then twinkles.
 */
public class StarWidget extends Group {

    public StarWidget(int type, boolean animate) {
        setTouchable(Touchable.disabled);
        Image star = new Image(Assets.getDrawable(type == 1 ? "db-star-1" : "db-star-2"));
        setSize(star.getWidth(), star.getHeight());
        star.setOrigin(Align.center);
        addActor(star);
        if (animate) {
            star.setScale(0);
            star.addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.2f), Actions.scaleTo(1f, 1f, 0.1f),
                    Actions.forever(Actions.sequence(Actions.scaleTo(0.85f, 0.85f, 0.6f), Actions.scaleTo(1f, 1f, 0.6f)))));
        }
    }
}
