/*
 * Lays out a fixed placeholder: two centred strings from Assets.getString, 754 px wide, stacked at
 * y 0 and y 39, with an icon scaled 1.3 placed above them.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class EmptyStatePanel extends Group {
    public EmptyStatePanel(){
        final Label label2 = new Label(Assets.getString("db-topssen1"), Assets.SkinHolder.skin, "roboto-font", new Color(0x4a3b75ff));
        // 1508/2 is integer division and gives 754. Both labels share this width so their centres
        // line up.
        label2.setWidth(1508/2);
        label2.setHeight(39);
        label2.setAlignment(Align.center);
        addActor(label2);

        final Label label3 = new Label(Assets.getString("db-topssen2"), Assets.SkinHolder.skin, "helvet-font", new Color(0x695d8aff));
        label3.setWidth(1508/2);
        label3.setHeight(64);
        label3.setAlignment(Align.center);
        label3.setPosition(0, 39);
        addActor(label3);

        final Image img = new Image(Assets.SkinHolder.skin.getDrawable("db-icondbnotfound"));
        img.setScale(1.3f);
        img.setPosition(275, 119);
        addActor(img);
    }
}
