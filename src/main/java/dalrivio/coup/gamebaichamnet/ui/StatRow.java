/*
 * Builds one row of a history table: a horizontal line, four vertical dividers and labels for
 * status, amount, value with the currency name, two type texts and a side text. All values come
 * from the constructor, and only amountLabel is kept as a field. rowType changes the divider
 * height and mode changes font scaling; status chooses the status text.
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

public class StatRow extends Group {
    private Label amountLabel;

    public StatRow(int rowType, int status, int amount, int value, String type1, String type2, String side, int mode) {

        Image line = new Image(Assets.getDrawable("db-tx-line-ngang"));
        line.setWidth(1408);
        this.addActor(line);

        Image divider1 = new Image(Assets.getDrawable("db-tx-line-doc"));
        Image divider2 = new Image(Assets.getDrawable("db-tx-line-doc"));
        Image divider3 = new Image(Assets.getDrawable("db-tx-line-doc"));
        Image divider4 = new Image(Assets.getDrawable("db-tx-line-doc"));
        divider1.setHeight(60);
        divider2.setHeight(60);
        divider3.setHeight(60);
        divider4.setHeight(60);

        // With rowType 1 the dividers are 200 tall instead of 60.
        if (rowType == 1) {
            divider1.setHeight(200);
            divider2.setHeight(200);
            divider3.setHeight(200);
            divider4.setHeight(200);
        }

        if(mode == 3) {
            this.amountLabel = new Label(Formatter.format((long) amount) + " đ", Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
        }
        else {
            this.amountLabel = new Label(Formatter.format((long) amount) + " đ", Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
        }

        Label rightLabel1 = new Label("", Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
        // The currency name comes from shared GameState and is lower-cased; value is widened to
        // long for Formatter.
        Label rightLabel2 = new Label(Formatter.format((long) value) + " " + GameState.currencyName.toLowerCase(), Assets.SkinHolder.skin, "roboto-font", new Color(0xFFB93AFF));
        Label betTypeScore = new Label(type1, Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
        Label betSideScore = new Label(type2, Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
        Label scoreLabel = new Label(side, Assets.SkinHolder.skin, "roboto-font", new Color(0xD5C8E9FF));
        betSideScore.setFontScale(0.6f);
        scoreLabel.setFontScale(0.6f);
        // The dividers split the 1408-wide row into columns starting at 0, 261, 602, 891 and 1211.
        divider1.setPosition(261, 0);
        divider2.setPosition(602, 0);
        divider3.setPosition(891, 0);
        divider4.setPosition(1211, 0);
        betTypeScore.setAlignment(Align.center);
        betTypeScore.setWidth(320);
        betTypeScore.setHeight(60);
        betTypeScore.setPosition(891, 0);
        // In mode 2 the type text is shrunk to 0.9 to fit its 320-wide column.
        if(mode == 2) {
            betTypeScore.setFontScale(0.9f);
        }

        rightLabel1.setWidth(261);
        rightLabel1.setHeight(60);
        this.amountLabel.setAlignment(Align.center);
        this.amountLabel.setWidth(341);
        this.amountLabel.setHeight(60);
        betSideScore.setAlignment(Align.center);
        betSideScore.setWidth(197);
        scoreLabel.setAlignment(Align.center);
        scoreLabel.setWidth(197);
        rightLabel2.setAlignment(Align.center);
        rightLabel2.setWidth(289);
        rightLabel2.setHeight(60);
        rightLabel1.setAlignment(Align.center);
        // The amount column runs from 261 to 602 (width 341), and the value column runs from 600
        // to 889 (width 289).
        this.amountLabel.setPosition(261, 0);
        rightLabel2.setPosition(600, 0);
        // Both small labels share the last column, from 1211 to 1408 (width 197); the side text is
        // raised 20 px above the score text.
        scoreLabel.setPosition(1211, 0);
        betSideScore.setPosition(1211, 20);

        this.addActor(divider1);
        this.addActor(divider2);
        this.addActor(divider3);
        this.addActor(divider4);
        this.addActor(rightLabel1);
        this.addActor(this.amountLabel);
        this.addActor(rightLabel2);
        this.addActor(betTypeScore);
        this.addActor(betSideScore);
        this.addActor(scoreLabel);

        // Status 1, 0 and 2 each pick a text from Assets; any other value leaves the status column
        // blank.
        if(status == 1) {
            rightLabel1.setText(Assets.getString("wdlc-tt-tc"));
        }else if(status == 0) {
            rightLabel1.setText(Assets.getString("wdlc-tt-tb"));
        }else if(status == 2) {
            rightLabel1.setText(Assets.getString("wdlc-tt-dxl"));
        }
    }
}
