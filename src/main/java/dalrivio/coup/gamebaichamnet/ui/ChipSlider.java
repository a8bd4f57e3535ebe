package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * The knob of the xì tố bet bar. BetPanel drags it along x 0..515 and reads the bet from its x;
 * the indicator is the glow on the knob that the preset buttons turn on.
 */
public class ChipSlider extends Group {
    final BetPanel owner;
    private Image indicator;

    public ChipSlider(BetPanel owner) {
        this.owner = owner;
    }

    /** Builds the knob: 65 x 55, the part of the 580 px pane the 515 px track leaves. */
    public void build() {
        Image knob = new Image(Assets.getDrawable("db-xito-money-knob"));
        knob.setSize(65, 55);
        addActor(knob);
        indicator = new Image(Assets.getDrawable("db-xito-money-indicator"));
        indicator.setSize(65, 55);
        indicator.setTouchable(Touchable.disabled);
        indicator.setVisible(false);
        addActor(indicator);
        setSize(65, 55);
    }

    public Actor getIndicator() {
        return indicator;
    }
}
