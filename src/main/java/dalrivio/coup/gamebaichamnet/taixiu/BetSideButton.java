package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * The TAI or XIU title over a side of the table. The winning side swaps to its lit image and
 * pulses until the next round.
 */
public class BetSideButton extends Group {
    private Image normalImage;
    private Image shownImage;

    public BetSideButton(String normal, String shown) {
        this.normalImage = new Image(Assets.getDrawable(normal));
        this.shownImage = new Image(Assets.getDrawable(shown));
        this.shownImage.setVisible(false);
        setSize(this.normalImage.getWidth(), this.normalImage.getHeight());
        setTouchable(Touchable.disabled);
        addActor(this.normalImage);
        addActor(this.shownImage);
    }

    public void setWinning(boolean winning) {
        this.shownImage.setVisible(winning);
        this.normalImage.setVisible(!winning);
        clearActions();
        setScale(1.0f);
        if (winning) {
            addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.15f, 1.15f, 0.4f),
                    Actions.scaleTo(1.0f, 1.0f, 0.4f))));
        }
    }
}
