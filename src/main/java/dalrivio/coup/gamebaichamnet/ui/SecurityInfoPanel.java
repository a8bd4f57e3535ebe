/*
 * Builds a fixed panel with a background, an image, a caption and a value label that starts as the
 * formatted silver amount. Only the value label is kept, so setValue can change it later.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.Menu.GameState;

/**
 * Shows GameState.currentUser.silver as it was when the panel was built.
 */
public class SecurityInfoPanel extends Group {
    private Label valueLabel;

    public SecurityInfoPanel() {
        // The double-brace blocks are anonymous subclasses whose setup runs inside construction,
        // so each actor is sized before it is added.
        this.addActor(new Image(Assets.getDrawable("db-ib-bg2")) {{
            this.setWidth(317);
            this.setHeight(85);
        }});

        this.addActor(new Image(Assets.SkinHolder.skin.getDrawable("db-baomat-ks-img")) {{
            this.setPosition(-28, -11);
        }});
        this.addActor(new Label(Assets.getString("wdp-ctk"), Assets.SkinHolder.skin, "roboto-font", new Color(0xA195B2FF)) {{
            this.setWidth(184);
            this.setHeight(31);
            this.setPosition(118, 50);
            this.setFontScale(0.9f);
            this.setAlignment(Align.center);
        }});
        this.valueLabel = new Label(Formatter.format(GameState.currentUser.silver), Assets.SkinHolder.skin, "avobold-font", new Color(0xFFF25AFF)) {{
            this.setWidth(192);
            this.setHeight(36);
            this.setPosition(121, 12);
            this.setAlignment(Align.center);
        }};
        this.addActor(this.valueLabel);
    }

    /**
     * Takes text that is already formatted; nothing here runs Formatter on it, unlike the initial
     * value.
     */
    public void setValue(final String text) {
        this.valueLabel.setText(text);
    }
}
