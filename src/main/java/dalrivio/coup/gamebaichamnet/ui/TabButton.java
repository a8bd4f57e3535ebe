package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

/**
 * Draws a tab with two overlaid looks, active and inactive, each a background plus a label.
 * setActive shows exactly one pair and hides the other. The constructor builds both pairs once and
 * then applies the starting state.
 */
public class TabButton extends Group
{
    private Image activeBackground;
    private Image inactiveBackground;
    private Label activeLabel;
    private Label inactiveLabel;

    public TabButton(boolean active, String title)
    {
        activeBackground = new Image(Assets.SkinHolder.skin.getDrawable("home-tab-active"));
        activeBackground.setOrigin(Align.center);
        this.addActor(activeBackground);
        // The inactive background sits 11 px right of the active one.
        inactiveBackground = new Image(Assets.SkinHolder.skin.getDrawable("home-tab-unactive"));
        inactiveBackground.setPosition(11, 0);
        inactiveBackground.setOrigin(Align.center);
        this.addActor(inactiveBackground);
        // The active label shows the title upper-cased, in a different font, at 1.15× scale and 3
        // px higher than the inactive label. A null title fails here because toUpperCase is called
        // on it.
        activeLabel = new Label(title.toUpperCase(), Assets.SkinHolder.skin, "helvet-font", new Color(0xfff6cfff));
        activeLabel.setWidth(213);
        activeLabel.setHeight(50);
        activeLabel.setAlignment(Align.center);
        activeLabel.setWrap(true);
        activeLabel.setFontScale(1.15f);
        activeLabel.setPosition(28, 5);
        this.addActor(activeLabel);
        inactiveLabel = new Label(title, Assets.SkinHolder.skin, "roboto-font", new Color(0x8676a3ff));
        inactiveLabel.setWidth(213);
        inactiveLabel.setHeight(50);
        inactiveLabel.setAlignment(Align.center);
        inactiveLabel.setWrap(true);
        inactiveLabel.setPosition(28, 2);
        this.addActor(inactiveLabel);

        setActive(active);
    }

    public void setActive(boolean active)
    {
        if (active) {
            activeBackground.setVisible(true);
            inactiveBackground.setVisible(false);
            activeLabel.setVisible(true);
            inactiveLabel.setVisible(false);
        } else {
            activeBackground.setVisible(false);
            inactiveBackground.setVisible(true);
            activeLabel.setVisible(false);
            inactiveLabel.setVisible(true);
        }
    }
}
