/*
 * Builds a fixed-layout table header row: a 1408 px horizontal rule, vertical separators 110 px
 * tall, a highlight block behind one column, and centred wrapping labels placed between the
 * separators. The varargs constructor lays out seven columns. The five-argument constructor merges
 * the middle four columns into one 680 px column and uses three separators. Every position is an
 * absolute pixel value in the group's local coordinates, so if a column width changes, its label
 * and the lines next to it must move together. The fields are only assigned in the constructors.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;

public class ColumnHeaderBar extends Group {
    private Image bg;
    private Image line1;
    private Image line5;
    private Image line6;
    private Label label1;
    private Label label2;
    private Label label6;
    private Label label7;
    private Image line2;
    private Image line3;
    private Image line4;
    private Label label3;
    private Label label4;
    private Label label5;

    /**
     * Needs at least seven strings: a shorter array throws ArrayIndexOutOfBoundsException at the
     * first missing index, and extra strings are ignored. The label left edges are 0, 267, 431,
     * 601, 770, 940 and 1211.
     */
    public ColumnHeaderBar(String... texts) {
        bg = new Image(Assets.getDrawable("db-nv-background-phantram"));
        bg.setWidth(229);
        bg.setHeight(47);
        // The block spans x 959 to 1188, inside label6's span of 940 to 1212, so it marks that
        // column. It is added first, so every later actor draws over it.
        bg.setPosition(959, 30);
        addActor(bg);
        line1 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line2 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line3 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line4 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line5 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line6 = new Image(Assets.getDrawable("db-tx-line-doc"));

        line1.setHeight(110);
        line2.setHeight(110);
        line3.setHeight(110);
        line4.setHeight(110);
        line5.setHeight(110);
        line6.setHeight(110);

        // Each separator sits a few pixels left of the next label's edge; for example, line2 at
        // 426 is just before label3 at 431.
        line1.setPosition(256, 0);
        line2.setPosition(426, 0);
        line3.setPosition(596, 0);
        line4.setPosition(765, 0);
        line5.setPosition(935, 0);
        line6.setPosition(1206, 0);

        addActor(line1);
        addActor(line2);
        addActor(line3);
        addActor(line4);
        addActor(line5);
        addActor(line6);

        // With no position set, the rule sits at (0,0), along the bottom of the bar. It ends at
        // 1408, level with label7's right edge (1211 + 198 = 1409). Here it is added after the
        // separators, so it draws over them.
        Image bg2 = new Image(Assets.getDrawable("db-tx-line-ngang"));
        bg2.setWidth(1408);
        addActor(bg2);

        // Every label is 60 px tall at y 20, so its box spans y 20 to 80. Wrapping breaks long
        // headers into lines inside the column width instead of spilling into the next column.
        label1 = new Label(texts[0], Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label1.setFontScale(1f);
        label1.setWrap(true);
        label1.setWidth(261);
        label1.setHeight(60);
        label1.setAlignment(Align.center);
        label1.setPosition(0, 20);
        addActor(label1);

        label2 = new Label(texts[1], Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label2.setFontScale(1f);
        label2.setWrap(true);
        label2.setWidth(171);
        label2.setHeight(60);
        label2.setAlignment(Align.center);
        label2.setPosition(267, 20);
        addActor(label2);

        label3 = new Label(texts[2], Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label3.setFontScale(1f);
        label3.setWrap(true);
        label3.setWidth(171);
        label3.setHeight(60);
        label3.setAlignment(Align.center);
        label3.setPosition(431, 20);
        addActor(label3);

        label4 = new Label(texts[3], Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label4.setFontScale(1f);
        label4.setWrap(true);
        label4.setWidth(171);
        label4.setHeight(60);
        label4.setAlignment(Align.center);
        label4.setPosition(601, 20);
        addActor(label4);

        label5 = new Label(texts[4], Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label5.setFontScale(1f);
        label5.setWrap(true);
        label5.setWidth(171);
        label5.setHeight(60);
        label5.setAlignment(Align.center);
        label5.setPosition(770, 20);
        addActor(label5);

        label6 = new Label(texts[5], Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label6.setFontScale(1f);
        label6.setWrap(true);
        label6.setWidth(272);
        label6.setHeight(60);
        label6.setAlignment(Align.center);
        label6.setPosition(940, 20);
        addActor(label6);

        label7 = new Label(texts[6], Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label7.setFontScale(1f);
        label7.setWrap(true);
        label7.setWidth(198);
        label7.setHeight(60);
        label7.setAlignment(Align.center);
        label7.setPosition(1211, 20);
        addActor(label7);



    }
    /**
     * In this layout label2 spans 267 to 947, the space that label2 through label5 share in the
     * seven-column layout. line2 to line4 and label3 to label5 are not created here.
     */
    public ColumnHeaderBar(String labelText1, String labelText2, String labelText3Mark1, String labelText3, boolean isMsg){
        bg = new Image(Assets.getDrawable("db-nv-background-phantram"));
        bg.setWidth(229);
        bg.setHeight(47);
        bg.setPosition(959, 30);
        addActor(bg);
        // The rule is added before the separators here, so the separators draw over it, the
        // reverse of the other constructor.
        Image bg2 = new Image(Assets.getDrawable("db-tx-line-ngang"));
        bg2.setWidth(1408);
        addActor(bg2);
        line1 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line5 = new Image(Assets.getDrawable("db-tx-line-doc"));
        line6 = new Image(Assets.getDrawable("db-tx-line-doc"));

        line1.setHeight(110);
        line5.setHeight(110);
        line6.setHeight(110);

        line1.setPosition(256, 0);
        line5.setPosition(935, 0);
        line6.setPosition(1206, 0);
        addActor(line1);
        addActor(line5);
        addActor(line6);

        label1 = new Label(labelText1, Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label1.setFontScale(1f);
        label1.setWrap(true);
        label1.setWidth(261);
        label1.setHeight(60);
        label1.setAlignment(Align.center);
        label1.setPosition(0, 20);
        addActor(label1);

        label2 = new Label(labelText2, Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label2.setFontScale(1f);
        label2.setWrap(true);
        label2.setWidth(680);
        label2.setHeight(60);
        label2.setAlignment(Align.center);
        label2.setPosition(267, 20);
        addActor(label2);

        // labelText3Mark1 goes into the column over the highlight block, and labelText3 into the
        // last column.
        label6 = new Label(labelText3Mark1, Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label6.setFontScale(1f);
        label6.setWrap(true);
        label6.setWidth(272);
        label6.setHeight(60);
        label6.setAlignment(Align.center);
        label6.setPosition(940, 20);
        addActor(label6);

        label7 = new Label(labelText3, Assets.SkinHolder.skin, "roboto-font", new Color(0xd6c6ebff));
        label7.setFontScale(1f);
        label7.setWrap(true);
        label7.setWidth(198);
        label7.setHeight(60);
        label7.setAlignment(Align.center);
        label7.setPosition(1211, 20);
        addActor(label7);

    }

}
