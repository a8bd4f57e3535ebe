/*
 * A toast-style notice: a nine-patch background sized to the measured text plus 120 in each
 * direction, with a white centred label on top, both centred on the group's own origin.
 */
package dalrivio.coup.gamebaichamnet.toast;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class InviteNotice extends Group{
    private static GlyphLayout layout = new GlyphLayout();

    NinePatchDrawable background = Assets.getNinePatch("toast");

    public InviteNotice(String Text) {
        Table notice = new Table();
        notice.setBackground(background);
        // The static GlyphLayout is shared by every instance and used only to measure; text 200
        // wide and 30 high gives a 320 by 150 background.
        layout.setText(Assets.SkinHolder.skin.getFont("default-font"), Text);
        float width = layout.width , height = layout.height;
        notice.setWidth(width + 120.0f);
        notice.setHeight(height + 120.0f);
        notice.setPosition(getX() - notice.getWidth()/2, getY() - notice.getHeight()/2);

        Label lbNotice = new Label(Text, Assets.SkinHolder.skin, "default-font", Color.WHITE);
        lbNotice.setAlignment(Align.center);
        // getX and getY are still 0 here, so using the label's size at creation centres it on the
        // group origin, like the background.
        lbNotice.setPosition(getX() - lbNotice.getWidth()/2, getY() - lbNotice.getHeight()/2);

        addActor(notice);
        addActor(lbNotice);
    }
}
