/*
 * Shows a bar made of a background, a heading label and a ScoreDisplay counter for a total win
 * amount. The background and heading are built once and start hidden. setVisibleWithTotal either
 * shows them and creates a counter for the given amount, or hides all three. The total field is
 * only stored and returned; drawing never reads it.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.ui.ScoreDisplay;

public class TotalWinBar extends Group
{
    private Image background;
    private ScoreDisplay counter;
    private Label totalLabel;
    private long total;

    public TotalWinBar()
    {
        background = new Image(Assets.getDrawable("db-tx-bgtime"));
        background.setWidth(908F);
        background.setHeight(98F);
        addActor(background);
        background.setVisible(false);
        // The heading is drawn at 1.6 times the font size in a 428 by 70 box at (80, 15).
        totalLabel = new Label("T\u1ED4NG TI\u1EC0N TH\u1EAENG:", Assets.SkinHolder.skin, "basaunang-font", new Color(0xfff384ff));
        totalLabel.setWidth(428F);
        totalLabel.setFontScale(1.6F);
        totalLabel.setHeight(70F);
        totalLabel.setPosition(80F, 15F);
        addActor(totalLabel);
        totalLabel.setVisible(false);
    }

    public void setVisibleWithTotal(boolean visible, long amount)
    {
        if (visible)
        {
            background.setVisible(true);
            totalLabel.setVisible(true);
            // Places the counter at (557, -5) with style and variant 1; showCounter never reads
            // the two reserved values passed as 0.
            showCounter(amount, 557, -5, 0, 0, 1, 1);
        } else
        {
            background.setVisible(false);
            totalLabel.setVisible(false);
            // The null check covers hiding the bar before any counter has been created.
            if (counter != null)
                counter.setVisible(false);
        }
    }

    public void showCounter(long amount, int x, int y, int reservedX, int reservedY, int style, int variant)
    {
        boolean positive = true;
        // The counter shows the absolute value and a sign flag
        if (amount < 0L)
        {
            amount = -amount;
            positive = false;
        }
        // For example, an amount of -1200 reaches ScoreDisplay as 1200 with positive false; 0
        // counts as positive. The field then refers to the newly added counter.
        counter = new ScoreDisplay(amount, style, variant, positive, x, y);
        addActor(counter);
    }

    public long getTotal()
    {
        return total;
    }

    public void setTotal(long total)
    {
        this.total = total;
    }
}
