/*
 * Builds a fixed-size composite button from a stretched nine-patch background, an icon placed by
 * the caller, and a centred caption. All three are children of one group, so they move and hide
 * together.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class ButtonWithLabel extends Group {
    public ButtonWithLabel(String background, String icon, float iconX, float iconY, String text){
        // The nine-patch is stretched to 274 by 74. The label sits at x 73 with width 180, so it
        // ends at 253, inside that frame.
        Image bg = new Image(Assets.getNinePatch(background));
        bg.setWidth(274f);
        bg.setHeight(74f);
        addActor(bg);

        Image iconImg = new Image(Assets.SkinHolder.skin.getDrawable(icon));
        iconImg.setPosition(iconX,iconY);
        addActor(iconImg);

        Label label = new Label(text, Assets.SkinHolder.skin, "roboto-font", new Color(0xa49eb7ff));
        label.setWidth(180f);
        label.setHeight(40f);
        label.setAlignment(Align.center);
        label.setFontScale(0.8f);
        label.setPosition(73,17);
        addActor(label);
    }
}
