/*
 * Draws one leaderboard line: the position, the player name and a formatted amount, in three
 * columns split by two vertical separators, with a horizontal line along the bottom. The layout is
 * fixed to the 1219-pixel list width that LeaderboardDialog gives each row.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class RankRow extends Group {
    private Image horizontalLine = new Image(Assets.getDrawable("db-tx-line-ngang"));
    private Label indexLabel;
    private Label nameLabel;
    private Image separatorLine1 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Image separatorLine2 = new Image(Assets.getDrawable("db-tx-line-doc"));
    private Label valueLabel;

    public RankRow(int parity, int index, long amount, String name) {
        // index counts from zero and is shown from one: index 0 is labelled "1".
        this.indexLabel = new Label("" + (index + 1), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-698881));
        this.nameLabel = new Label(name, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
        this.valueLabel = new Label(Formatter.format(amount), Assets.SkinHolder.skin, "roboto-font", new Color(-1280849665));
        this.separatorLine1.setHeight(89.0f);
        this.separatorLine2.setHeight(89.0f);
        // The columns run from 0 to 224 for the index, 239 to 685 for the name and 721 to 1218 for
        // the amount, beside the separators at 220 and 706.
        this.indexLabel.setPosition(0.0f, 22.0f);
        this.nameLabel.setPosition(239.0f, 22.0f);
        this.valueLabel.setPosition(721.0f, 22.0f);
        this.separatorLine1.setPosition(220.0f, 0.0f);
        this.separatorLine2.setPosition(706.0f, 0.0f);
        // Only the name is enlarged; the other two labels keep the default scale.
        this.nameLabel.setFontScale(1.2f);
        this.indexLabel.setAlignment(Align.center);
        this.nameLabel.setAlignment(Align.center);
        this.valueLabel.setAlignment(Align.center);
        this.horizontalLine.setWidth(1219.0f);
        this.indexLabel.setWidth(224.0f);
        this.nameLabel.setWidth(446.0f);
        this.valueLabel.setWidth(497.0f);
        // Labels 43 pixels tall at y 22 sit near the middle of the 89-pixel row.
        this.indexLabel.setHeight(43.0f);
        this.nameLabel.setHeight(43.0f);
        this.valueLabel.setHeight(43.0f);
        addActor(this.horizontalLine);
        addActor(this.indexLabel);
        addActor(this.nameLabel);
        addActor(this.valueLabel);
        // The separators are added last, so they draw over the label text.
        addActor(this.separatorLine1);
        addActor(this.separatorLine2);
    }
}
