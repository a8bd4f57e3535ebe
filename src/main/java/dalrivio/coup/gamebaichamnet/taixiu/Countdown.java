package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Three dots under the status banner that light up in turn while the server balances the doors.
 */
public class Countdown extends Group {
    private Image[] dots = new Image[3];

    public Countdown() {
        for (int i = 0; i < this.dots.length; i++) {
            this.dots[i] = new Image(dalrivio.coup.gamebaichamnet.Assets.getDrawable("taixiu-dot"));
            this.dots[i].setPosition(i * 28.0f, 0.0f);
            addActor(this.dots[i]);
        }
        setTouchable(Touchable.disabled);
        setActive(false);
    }

    public void setActive(boolean active) {
        setVisible(active);
        for (int i = 0; i < this.dots.length; i++) {
            this.dots[i].clearActions();
            this.dots[i].getColor().a = 1.0f;
            if (active) {
                this.dots[i].addAction(Actions.forever(Actions.sequence(Actions.alpha(0.2f),
                        Actions.delay(0.3f * i), Actions.alpha(1.0f, 0.2f), Actions.delay(0.9f - 0.3f * i))));
            }
        }
    }
}
