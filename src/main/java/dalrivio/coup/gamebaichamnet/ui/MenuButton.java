/*
 * Builds a 328 by 57 button from a named background drawable and a centred caption in the given
 * colour. It attaches a listener that plays a short shrink each time the button is clicked.
 * getText returns the caption passed to the constructor.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class MenuButton extends Group {
    private String text = "";

    public MenuButton(String text, String bgName, int textColor) {
        this.text = text;
        Image bg = new Image(Assets.getDrawable(bgName));
        bg.setWidth(328.0F);
        bg.setHeight(57.0F);
        Label lbl = new Label(text, Assets.SkinHolder.skin, "roboto-font", new Color(textColor));
        lbl.setWidth(328.0F);
        lbl.setHeight(57.0F);
        lbl.setFontScale(1.0F);
        lbl.setAlignment(Align.center);
        // The background is added before the label so the caption draws on top of it.
        this.addActor(bg);
        this.addActor(lbl);
        this.addListener(new PressFeedbackListener(this));
    }

    public String getText() {
        return this.text;
    }
}
