/*
 * Builds one fixed-layout history row: a date, a detail text and three amounts in five columns,
 * with vertical separators and a top line. The constructor parses the time text, chooses which
 * amount columns show 0 from the result flag, and positions and sizes every piece in absolute
 * pixels. Labels are added after the lines so they draw over them.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HistoryRow extends Group {
    private Label dateLabel;
    private Label nameLabel;
    private Image separatorLine1 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image separatorLine2 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image separatorLine3 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image separatorLine4 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image headerLine = new Image(Assets.getDrawable("db-tx-line-ngang"));
    private Label valueLabel1;
    private Label valueLabel2;
    private Label valueLabel3;

    /**
     * timeText must match the pattern below to show its own date; resultFlag picks between
     * valueBet and valueWin, and valueBalance is shown in either case.
     */
    public HistoryRow(int rowIndex, String timeText, String detailText, int resultFlag, long valueBet, long valueWin, long valueBalance) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.S");
        Date date = new Date();
        // If parsing fails, the stack trace is printed and date keeps the current time, so the row
        // still builds but shows "now".
        try {
            date = format.parse(timeText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // All five labels share the same skin font style and color.
        this.dateLabel = new Label(Formatter.formatDate(date), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-725292545));
        this.nameLabel = new Label(detailText, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-725292545));
        // A flag of 0 shows 0 in the first amount column and valueWin in the second; any other
        // flag shows valueBet in the first and 0 in the second.
        if (resultFlag == 0) {
            this.valueLabel1 = new Label("0", Assets.SkinHolder.skin, "roboto-lightfont", new Color(-725292545));
            this.valueLabel2 = new Label("" + Formatter.format(valueWin), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-725292545));
        } else {
            this.valueLabel1 = new Label(Formatter.format(valueBet), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-725292545));
            this.valueLabel2 = new Label("0", Assets.SkinHolder.skin, "roboto-lightfont", new Color(-725292545));
        }
        this.valueLabel3 = new Label("" + Formatter.format(valueBalance), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-725292545));
        // All labels sit at y 5, and each x starts one pixel past the separator before it (156 to
        // 157, 308 to 309, 458 to 459), except the last at 620, ten past the separator at 610.
        this.dateLabel.setPosition(0.0f, 5.0f);
        this.nameLabel.setPosition(157.0f, 5.0f);
        this.valueLabel1.setPosition(309.0f, 5.0f);
        this.valueLabel2.setPosition(459.0f, 5.0f);
        this.valueLabel3.setPosition(620.0f, 5.0f);
        this.dateLabel.setFontScale(0.7f);
        this.nameLabel.setFontScale(0.7f);
        this.valueLabel1.setFontScale(0.7f);
        this.valueLabel2.setFontScale(0.7f);
        this.valueLabel3.setFontScale(0.7f);
        // Align.center, so text is centered within the widths set below.
        this.dateLabel.setAlignment(Align.center);
        this.nameLabel.setAlignment(Align.center);
        this.valueLabel1.setAlignment(Align.center);
        this.valueLabel2.setAlignment(Align.center);
        this.valueLabel3.setAlignment(Align.center);
        // The top line spans the row's 771 pixels, and each separator is 89 pixels tall, the row's
        // full height.
        this.headerLine.setWidth(771.0f);
        this.separatorLine1.setHeight(89.0f);
        this.separatorLine2.setHeight(89.0f);
        this.separatorLine3.setHeight(89.0f);
        this.separatorLine4.setHeight(89.0f);
        this.separatorLine1.setPosition(156.0f, 0.0f);
        this.separatorLine2.setPosition(308.0f, 0.0f);
        this.separatorLine3.setPosition(458.0f, 0.0f);
        this.separatorLine4.setPosition(610.0f, 0.0f);
        // Each width runs roughly up to the next column's separator: for example, the date spans 0
        // to 157 and the name 157 to 310.
        this.dateLabel.setWidth(157.0f);
        this.nameLabel.setWidth(153.0f);
        this.valueLabel1.setWidth(151.0f);
        this.valueLabel2.setWidth(162.0f);
        this.valueLabel3.setWidth(153.0f);
        // The lines are added first and the labels last, so the text draws on top of the lines.
        addActor(this.headerLine);
        addActor(this.separatorLine1);
        addActor(this.separatorLine2);
        addActor(this.separatorLine3);
        addActor(this.separatorLine4);
        addActor(this.dateLabel);
        addActor(this.nameLabel);
        addActor(this.valueLabel1);
        addActor(this.valueLabel2);
        addActor(this.valueLabel3);
    }
}
