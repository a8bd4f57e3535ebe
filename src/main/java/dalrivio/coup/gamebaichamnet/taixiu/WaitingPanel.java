package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * The dice cup shown while the dice are rolled; it shakes while animating.
 */
public class WaitingPanel extends Group {
    private Image cup = new Image(Assets.getDrawable("taixiu-bat"));

    public WaitingPanel() {
        setSize(this.cup.getWidth(), this.cup.getHeight());
        this.cup.setOrigin(Align.center);
        setTouchable(Touchable.disabled);
        addActor(this.cup);
    }

    public void setAnimating(boolean animating) {
        this.cup.clearActions();
        this.cup.setRotation(0.0f);
        if (animating) {
            this.cup.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(8.0f, 0.08f),
                    Actions.rotateBy(-16.0f, 0.16f), Actions.rotateBy(8.0f, 0.08f))));
        }
    }
}
