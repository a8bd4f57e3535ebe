/*
 * Builds one fixed-layout row of the ranking list. It shows a centred rank number, user name and
 * formatted win amount in three columns, separated by two vertical divider images and underlined
 * by a horizontal line image.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class RankRow extends Group
{
    private Label indexLabel;
    private Label moneyLabel;
    private Label nameLabel;

    /**
     * Column spans are x 0–200 for the rank, 210–600 for the name and 600–900 for the money, with
     * each label 30 high at y 20; the dividers sit at x 199 and 569.
     */
    public RankRow(int rank, long winMoney, String userName)
    {
        Image image = Assets.loadImage("minigame/top-line-1");
        Image secondDivider = Assets.loadImage("minigame/top-line-1");
        image.setPosition(199F, 5F);
        secondDivider.setPosition(569F, 5F);
        // The rank becomes text by appending it to an empty string, so rank 3 shows as "3".
        indexLabel = new Label((new StringBuilder()).append("").append(rank).toString(), Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        indexLabel.setPosition(0F, 20F);
        indexLabel.setWidth(200F);
        indexLabel.setHeight(30F);
        indexLabel.setAlignment(Align.center);
        addActor(indexLabel);
        nameLabel = new Label(userName, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        nameLabel.setPosition(210F, 20F);
        nameLabel.setWidth(390F);
        nameLabel.setHeight(30F);
        nameLabel.setAlignment(Align.center);
        addActor(nameLabel);
        // The money label uses Formatter.format and is drawn in orange, while the other labels are
        // white.
        moneyLabel = new Label(Formatter.format(winMoney), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        moneyLabel.setPosition(600F, 20F);
        moneyLabel.setWidth(300F);
        moneyLabel.setHeight(30F);
        moneyLabel.setAlignment(Align.center);
        addActor(moneyLabel);
        // The dividers are added after the labels, so they draw on top of them.
        addActor(image);
        addActor(secondDivider);
        // Reassigning the local variable does not detach the first divider, which is already a
        // child; the new image becomes the bottom line at the row origin.
        image = Assets.loadImage("minigame/line-ngang");
        image.setPosition(0F, 0F);
        addActor(image);
    }
}
