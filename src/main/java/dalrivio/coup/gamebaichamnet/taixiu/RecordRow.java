/*
 * Builds one betting-session record row with eight columns: session number, time, name, result,
 * detail and three amounts, split by six vertical separators. The constructor first turns the
 * result code and the raw detail string into display text, then creates, sizes and positions every
 * label at fixed x positions across a 1219-pixel row. The result and the third amount use a
 * different font and color from the rest.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class RecordRow extends Group {
    private Label detailLabel;
    /**
     * Stays empty when detailRaw is null or empty, so the detail column is blank.
     */
    private String detailText = "";
    private Image headerLine = new Image(Assets.getDrawable("db-tx-line-ngang"));
    private Label nameLabel;
    /**
     * Stays empty for any result code other than 1, 0 or -1.
     */
    private String resultText = "";
    private Label resultLabel;
    private Label amountLabel1;
    private Label amountLabel2;
    private Label amountLabel3;
    private Image separator1 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image separator2 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image separator3 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image separator4 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image separator5 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image separator6 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Label sessionLabel;
    private Label timeLabel;

    public RecordRow(int index, long sessionId, String timeText, String nameText, int resultCode, String detailRaw, long amountA, long amountB, long amountC) {
        // Code 1 and code 0 each map to their own localized string, and -1 shows dashes.
        if (resultCode == 1) {
            this.resultText = Assets.getString("tx-lsp-t");
        } else if (resultCode == 0) {
            this.resultText = Assets.getString("tx-lsp-x");
        } else if (resultCode == -1) {
            this.resultText = "- - -";
        }
        // Detail is sent as four '#'-separated parts
        if (!(detailRaw == null || detailRaw.equals(""))) {
            // With a limit of 4, any '#' after the third stays in the last part; at least three
            // '#' separators are needed, or the index on the next line throws. For example,
            // "3#5#6#14" becomes "3-5-6    14".
            String[] parts = detailRaw.split("#", 4);
            this.detailText = parts[0] + "-" + parts[1] + "-" + parts[2] + "    " + parts[3];
        }
        // The session number is prefixed with "# ", so session 1024 shows as "# 1024".
        this.sessionLabel = new Label("# " + sessionId, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
        this.timeLabel = new Label(timeText, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
        this.nameLabel = new Label(nameText, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
        this.resultLabel = new Label(this.resultText, Assets.SkinHolder.skin, "roboto-font", new Color(-34448641));
        this.detailLabel = new Label(this.detailText, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
        this.amountLabel1 = new Label(Formatter.format(amountA), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
        this.amountLabel2 = new Label(Formatter.format(amountB), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
        this.amountLabel3 = new Label(Formatter.format(amountC), Assets.SkinHolder.skin, "roboto-font", new Color(-34448641));
        // Each width fits its column between the separators; for example, the session column spans
        // 5 to 125 and the first separator is at 136.
        this.sessionLabel.setWidth(120.0f);
        this.timeLabel.setWidth(92.0f);
        this.nameLabel.setWidth(150.0f);
        this.resultLabel.setWidth(109.0f);
        this.detailLabel.setWidth(160.0f);
        this.amountLabel1.setWidth(150.0f);
        this.amountLabel2.setWidth(143.0f);
        this.amountLabel3.setWidth(155.0f);
        this.sessionLabel.setHeight(43.0f);
        this.timeLabel.setHeight(43.0f);
        this.nameLabel.setHeight(43.0f);
        this.resultLabel.setHeight(43.0f);
        this.detailLabel.setHeight(43.0f);
        this.amountLabel1.setHeight(43.0f);
        this.amountLabel2.setHeight(43.0f);
        this.amountLabel3.setHeight(43.0f);
        // All labels sit at y 22 and are 43 pixels tall, near the middle of the 89-pixel
        // separators.
        this.sessionLabel.setPosition(5.0f, 22.0f);
        this.timeLabel.setPosition(140.0f, 22.0f);
        this.nameLabel.setPosition(240.0f, 22.0f);
        this.resultLabel.setPosition(410.0f, 22.0f);
        this.detailLabel.setPosition(535.0f, 22.0f);
        this.amountLabel1.setPosition(710.0f, 22.0f);
        this.amountLabel2.setPosition(880.0f, 22.0f);
        this.amountLabel3.setPosition(1046.0f, 22.0f);
        // These separator positions split the row into the eight columns, with each label starting
        // a few pixels past the separator before it.
        this.separator1.setPosition(136.0f, 0.0f);
        this.separator2.setPosition(398.0f, 0.0f);
        this.separator3.setPosition(529.0f, 0.0f);
        this.separator4.setPosition(704.0f, 0.0f);
        this.separator5.setPosition(871.0f, 0.0f);
        this.separator6.setPosition(1027.0f, 0.0f);
        this.separator1.setHeight(89.0f);
        this.separator2.setHeight(89.0f);
        this.separator3.setHeight(89.0f);
        this.separator4.setHeight(89.0f);
        this.separator5.setHeight(89.0f);
        this.separator6.setHeight(89.0f);
        // Only the session, time and name labels are shrunk; the result, detail and amount labels
        // keep full size.
        this.sessionLabel.setFontScale(0.9f);
        this.timeLabel.setFontScale(0.9f);
        this.nameLabel.setFontScale(0.9f);
        this.sessionLabel.setAlignment(Align.center);
        this.timeLabel.setAlignment(Align.center);
        this.nameLabel.setAlignment(Align.center);
        this.resultLabel.setAlignment(Align.center);
        this.detailLabel.setAlignment(Align.center);
        this.amountLabel1.setAlignment(Align.center);
        this.amountLabel2.setAlignment(Align.center);
        this.amountLabel3.setAlignment(Align.center);
        this.headerLine.setWidth(1219.0f);
        // The top line goes first and the separators last, so the separators draw over any label
        // text that runs into them.
        addActor(this.headerLine);
        addActor(this.timeLabel);
        addActor(this.nameLabel);
        addActor(this.sessionLabel);
        addActor(this.resultLabel);
        addActor(this.detailLabel);
        addActor(this.amountLabel1);
        addActor(this.amountLabel2);
        addActor(this.amountLabel3);
        addActor(this.separator1);
        addActor(this.separator2);
        addActor(this.separator3);
        addActor(this.separator4);
        addActor(this.separator5);
        addActor(this.separator6);
    }
}
