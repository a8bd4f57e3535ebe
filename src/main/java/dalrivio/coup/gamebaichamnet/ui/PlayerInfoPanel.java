/*
 * Builds one fixed row from its arguments: a bar background, a wrapping text label, a formatted
 * money label, a coin icon chosen by value tier, and a right-hand element chosen by progress and
 * status. When amount equals max, it adds a button labelled from "nv-dn" and then a full-width
 * cover image. Otherwise status 1 adds a button labelled from "nv-lk", and any other status adds
 * an "amount/max" text on a background block. Nothing is updated after construction, so new values
 * need a new panel.
 */
package dalrivio.coup.gamebaichamnet.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class PlayerInfoPanel extends Group {
    private Label label;
    private Label money;
    private Image icon;
    private Image commingsoon;
    private Label label2;

    public PlayerInfoPanel(String text1, int amount, int max, int currency, int s2, int status) {

        final Image bg = new Image(Assets.SkinHolder.skin.getDrawable("db-nv-bar"));
        addActor(bg);

        label = new Label(text1, Assets.SkinHolder.skin, "roboto-font", new Color(0xd4cae5ff));
        label.setFontScale(1.2f);
        label.setWrap(true);
        label.setWidth(711f);
        label.setHeight(70);
        label.setAlignment(Align.left);
        label.setPosition(404, 29);
        addActor(label);
        // currency is widened to long before Formatter.format, which decides the text shown.
        money = new Label(Formatter.format((long)(currency)), Assets.SkinHolder.skin, "helvet-font", new Color(0xf2dd4eff));
        money.setFontScale(1.6f);
        money.setWrap(true);
        money.setWidth(210f);
        money.setHeight(70);
        money.setAlignment(Align.left);
        money.setPosition(195, 30);
        addActor(money);
        // Tiers: 1 to 999 uses coin03 at scale 0.8, 1000 to 4999 uses coin04, and 5000 and up uses
        // coin06, each with its own offset. For example, 2500 picks coin04 at (58, 17).
        if (currency>0 && currency<1000) {
            icon = new Image(Assets.SkinHolder.skin.getDrawable("coin03"));
            icon.setScale(.8f);
            icon.setPosition(65, 22);
        } else if(currency>=1000 && currency<5000) {
            icon = new Image(Assets.SkinHolder.skin.getDrawable("coin04"));
            icon.setScale(.87f);
            icon.setPosition(58, 17);
        }  else if(currency>=5000) {
            icon = new Image(Assets.SkinHolder.skin.getDrawable("coin06"));
            icon.setScale(.87f);
            icon.setPosition(27, 5);
        }
        // no coin icon is chosen when the amount is zero or negative
        if (icon != null) {
            addActor(icon);
        }


        // Uses exact equality, so an amount above max falls through to the status branch.
        if(amount == max) {
            LabeledButton labeledButton = new LabeledButton(Assets.getString("nv-dn"), "db-btn-5", 1f, -1);
            labeledButton.setPosition(1136, 34);
            addActor(labeledButton);

            // The 1405 x 140 cover is added last, so it draws over every earlier actor, the button
            // included.
            Image bg2 = new Image(Assets.getDrawable("db-nv-background-cover"));
            bg2.setWidth(1405);
            bg2.setHeight(140f);
            addActor(bg2);
        } else {
            if(status==1){
                LabeledButton labeledButton = new LabeledButton(Assets.getString("nv-lk"), "db-btn-5", 1f, -1);
                labeledButton.setPosition(1136, 34);
                addActor(labeledButton);
            } else {
                commingsoon = new Image(Assets.getDrawable("db-nv-background-phantram"));
                commingsoon.setWidth(230f);
                commingsoon.setHeight(50f);
                commingsoon.setPosition(1136, 43);
                addActor(commingsoon);

                // For example, amount 3 and max 10 give "3/10". The label shares the block's
                // position and 230 px width, so the text centres on the block.
                label2 = new Label(amount + "/" + max, Assets.SkinHolder.skin, "roboto-font", new Color(0xd4c9e9ff));
                label2.setFontScale(1f);
                label2.setWrap(true);
                label2.setWidth(230f);
                label2.setHeight(50);
                label2.setAlignment(Align.center);
                label2.setPosition(1136, 43);
                addActor(label2);
            }

        }

    }

}
