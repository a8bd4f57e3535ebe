/*
 * Builds one 1030 px leaderboard row. Four vertical separators at x 198, 440, 610 and 870 split it
 * into five columns: the title, a shortened subtitle, the formatted amount, the formatted total
 * and a label chosen by type. A horizontal line runs along the bottom.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class HistoryRow2 extends Group {
    private Label titleLabel;
    private Label subtitleLabel;
    private Label amountLabel;
    private Label totalLabel;
    private Label typeLabel;

    public HistoryRow2(String title, String subtitle, long amount, long total, int type) {
        Image line1 = Assets.loadImage("minigame/top-line-1");
        Image line2 = Assets.loadImage("minigame/top-line-1");
        Image line3 = Assets.loadImage("minigame/top-line-1");
        Image line4 = Assets.loadImage("minigame/top-line-1");

        line1.setPosition(198.0f, 0.0f);
        line2.setPosition(440.0f, 0.0f);
        line3.setPosition(610.0f, 0.0f);
        line4.setPosition(870.0f, 0.0f);
        addActor(line1);
        addActor(line2);
        addActor(line3);
        addActor(line4);

        this.titleLabel = new Label(title, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        this.titleLabel.setWidth(175.0f);
        this.titleLabel.setHeight(30.0f);
        this.titleLabel.setFontScale(0.8f);
        this.titleLabel.setPosition(2.0f, 17.0f);
        addActor(this.titleLabel);

        // Subtitles longer than 11 characters are cut to their first 11, so "abcdefghijklmno"
        // becomes "abcdefghijk"; null and shorter values pass through unchanged.
        if (subtitle != null &&  subtitle.length() > 11) {
            subtitle = subtitle.substring(0, 11);
        }

        this.subtitleLabel = new Label(subtitle, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        this.subtitleLabel.setWidth(200.0f);
        this.subtitleLabel.setHeight(30.0f);
        this.subtitleLabel.setPosition(230.0f, 17.0f);
        addActor(this.subtitleLabel);

        // Both money columns go through Formatter.format and are drawn in orange, unlike the white
        // text columns.
        this.amountLabel = new Label(Formatter.format(amount), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        this.amountLabel.setWidth(160.0f);
        this.amountLabel.setHeight(30.0f);
        // Align.center centres the amount in its 160 px column starting
        // at x 450.
        this.amountLabel.setAlignment(Align.center);
        this.amountLabel.setPosition(450.0f, 17.0f);
        addActor(this.amountLabel);

        // Centred in 250 px starting at x 623, so the text area reaches x 873, just past the
        // separator at 870.
        this.totalLabel = new Label(Formatter.format(total), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        this.totalLabel.setWidth(250.0f);
        this.totalLabel.setHeight(30.0f);
        this.totalLabel.setAlignment(Align.center);
        this.totalLabel.setPosition(623.0f, 17.0f);
        addActor(this.totalLabel);

        // A type of -1 selects the first text; every other value selects the second.
        if (type == -1) {
            this.typeLabel = new Label("Nổ Hũ", Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        } else {
            this.typeLabel = new Label("Thắng Lớn", Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        }

        this.typeLabel.setAlignment(Align.center);
        // The second setWidth call wins, so the label is 150 px wide and centres its text between
        // x 880 and 1030, the row's right edge.
        this.typeLabel.setWidth(175.0f);
        this.typeLabel.setWidth(150.0f);
        this.typeLabel.setFontScale(0.9f);
        this.typeLabel.setPosition(880.0f, 17.0f);
        addActor(this.typeLabel);

        // Stretched to the full 1030 px row width at y 0, matching the 1030 px cell width that
        // HistoryPanel2 gives each row.
        Image line5 = Assets.loadImage("minigame/line-ngang");
        line5.setWidth(1030.0f);
        line5.setPosition(0.0f, 0.0f);
        addActor(line5);
    }
}
