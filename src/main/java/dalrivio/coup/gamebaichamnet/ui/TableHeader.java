/*
 * Lays out one header row: an 890-wide rule and three vertical dividers at x 220, 421 and 630. The
 * first column holds a wrapped header label, the second the title and subtitle, and the third a
 * text chosen by subType; for subType 0 or 1 a button sits in the fourth. Only subType 1 makes the
 * button clickable, sending request 2053 with idx through HeaderRowClickListener.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class TableHeader extends Group {
    public TableHeader(int count, String header, String title, String subtitle, int subType, final int idx) {

        Image imgLine = new Image(Assets.getDrawable("db-tx-line-ngang"));
        imgLine.setWidth(890);
        addActor(imgLine);

        Image line1 = new Image(Assets.getDrawable("db-tx-line-doc"));
        Image line2 = new Image(Assets.getDrawable("db-tx-line-doc"));
        Image line3 = new Image(Assets.getDrawable("db-tx-line-doc"));


        line1.setHeight(70);
        line2.setHeight(70);
        line3.setHeight(70);
        // A count of 1 stretches the dividers from 70 to 200 high; any other count keeps them at
        // 70.
        if (count == 1) {
            line1.setHeight(200);
            line2.setHeight(200);
            line3.setHeight(200);


        }

        line1.setPosition(220, 0);
        line2.setPosition(421, 0);
        line3.setPosition(630, 0);

        addActor(line1);
        addActor(line2);
        addActor(line3);


        Label top = new Label(title, Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
        Label bottom = new Label(subtitle, Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
        top.setFontScale(0.7f);
        bottom.setFontScale(0.7f);
        // The subtitle sits above the title, since it is placed at y 30 and the title at y 2.
        bottom.setPosition(282, 30);
        top.setPosition(262, 2);
        addActor(top);
        addActor(bottom);
        String info = "";
        // A subType other than 0, 1 or 2 leaves the third-column text empty.
        if (subType == 0) {
            info = Assets.getString("p-tb-ttntcddk");
        } else if (subType == 1) {
            info = Assets.getString("p-tb-ttntddk");
        } else if (subType == 2) {
            info = Assets.getString("p-tb-dnt");
        }
        Label label = new Label(header, Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
        Label sideLabel = new Label(info, Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));

        label.setWidth(220);
        sideLabel.setWidth(210);
        label.setHeight(70);
        sideLabel.setHeight(70);

        label.setAlignment(Align.center);
        sideLabel.setAlignment(Align.center);
        label.setFontScale(0.9f);
        label.setWrap(true);
        sideLabel.setFontScale(0.7f);
        sideLabel.setWrap(true);
        label.setPosition(0,0);
        // The side label fills the roughly 210 pixels between the dividers at 421 and 630.
        sideLabel.setPosition(421, 0);
        addActor(label);

        addActor(sideLabel);
        if (subType == 1) {
            LabeledButton button = new LabeledButton(Assets.getString("p-tb-mgt-nt"), "db-btn-13", 0.7f, -1);
            button.addListener(new HeaderRowClickListener(this, idx));
            button.setPosition(690, 15);
            addActor(button);
        } else if (subType == 0) {
            LabeledButton button = new LabeledButton(Assets.getString("p-tb-mgt-nt"), "db-btn-13", 0.7f, -1);
            button.setPosition(690, 15);
            addActor(button);
            button.setTouchable(Touchable.disabled);
            button.getColor().a = 0.4f;
        }
    }
}
