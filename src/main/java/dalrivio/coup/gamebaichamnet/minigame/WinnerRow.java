/*
 * Builds one fixed-layout row of the winners list with five columns: a time string, a shortened
 * user name, the bet, the win amount and a result text chosen by resultType. Four vertical divider
 * images separate the columns and a horizontal line image underlines the row. Labels are placed by
 * hand at y 12, and the dividers are added after them so they draw on top.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class WinnerRow extends Group
{
    private Label amountLabel;
    private Label nameLabel;
    private Label resultLabel;
    private Label teamLabel;
    private Label winLabel;

    public WinnerRow(String time, String userName, long bet, long winMoney, int resultType)
    {
        Image image = Assets.loadImage("minigame/top-line-1");
        Image secondDivider = Assets.loadImage("minigame/top-line-1");
        Image thirdDivider = Assets.loadImage("minigame/top-line-1");
        Image fourthDivider = Assets.loadImage("minigame/top-line-1");
        // The dividers at x 198, 420, 569 and 749 fall between the label columns at x 2, 230, 450,
        // 585 and 755.
        image.setPosition(198F, 0.0F);
        secondDivider.setPosition(420F, 0.0F);
        thirdDivider.setPosition(569F, 0.0F);
        fourthDivider.setPosition(749F, 0.0F);
        // nameLabel holds the time text, scaled to 0.77 so it is smaller than the other labels at
        // 0.9.
        nameLabel = new Label(time, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        nameLabel.setFontScale(0.77F);
        // amountLabel holds the formatted win money, in orange.
        amountLabel = new Label(Formatter.format(winMoney), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        amountLabel.setFontScale(0.9F);
        // Long names are cut to 11 characters
        if (userName != null && userName.length() > 11)
            userName = userName.substring(0, 11);
        // A null name skips the cut; for example, a 14-character name keeps only its first 11
        // characters.
        teamLabel = new Label(userName, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        teamLabel.setFontScale(0.9F);
        // Only resultType -1 selects the first text; every other value, including 0, selects the
        // second.
        if (resultType == -1)
            resultLabel = new Label("N\u1ED5 H\u0169", Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        else
            resultLabel = new Label("Th\u1EAFng L\u1EDBn", Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        // The result label is the only one centred, within a 150-wide box.
        resultLabel.setAlignment(Align.center);
        resultLabel.setWidth(150F);
        resultLabel.setFontScale(0.9F);
        // winLabel holds the formatted bet, also in orange.
        winLabel = new Label(Formatter.format(bet), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        winLabel.setFontScale(0.9F);
        nameLabel.setPosition(2.0F, 12F);
        teamLabel.setPosition(230F, 12F);
        winLabel.setPosition(450F, 12F);
        amountLabel.setPosition(585F, 12F);
        resultLabel.setPosition(755F, 12F);
        addActor(nameLabel);
        addActor(amountLabel);
        addActor(teamLabel);
        addActor(resultLabel);
        addActor(winLabel);
        addActor(image);
        addActor(secondDivider);
        addActor(thirdDivider);
        addActor(fourthDivider);
        // Reassigning the variable leaves the first divider in place, since it is already a child;
        // the new image becomes the bottom line at the row origin.
        image = Assets.loadImage("minigame/line-ngang");
        image.setPosition(0F, 0.0F);
        addActor(image);
    }
}
