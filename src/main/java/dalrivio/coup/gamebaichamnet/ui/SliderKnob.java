package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.dialog.StakeDialog;

/**
 * The knob of the stake dialog's money bar. The dialog drags it along x 0..650 and reads the
 * stake from its x.
 */
public class SliderKnob extends Group {
    final StakeDialog owner;

    public SliderKnob(StakeDialog owner) {
        this.owner = owner;
    }

    /** Builds the knob: 59 x 52, the part of the 709 px pane the 650 px track leaves. */
    public void init() {
        Image knob = new Image(Assets.getDrawable("db-xito-money-knob"));
        knob.setSize(59, 52);
        addActor(knob);
        setSize(59, 52);
    }
}
