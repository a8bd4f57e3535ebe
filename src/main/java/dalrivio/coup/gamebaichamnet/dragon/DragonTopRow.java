package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

/**
 * One line of the hall of fame (DragonTopPanel): time, name, bet, win and win type, in the columns
 * between the panel's dividers (row-local x 200, 455, 620 and 830).
 */
public class DragonTopRow extends Group
{
    public DragonTopRow(String time, long winMoney, long betMoney, String content, int winType)
    {
        addActor(cell(time, 0, 200, Color.WHITE));
        addActor(cell(content, 200, 255, Color.WHITE));
        addActor(cell(Formatter.format(betMoney), 455, 165, Color.ORANGE));
        addActor(cell(Formatter.format(winMoney), 620, 210, Color.ORANGE));
        // -1 marks a jackpot, as in the minigame's honors list.
        addActor(cell(winType == -1 ? "N\u1ED5 H\u0169" : "Th\u1EAFng L\u1EDBn", 830, 135, Color.WHITE));
    }

    private Label cell(String text, float x, float width, Color color)
    {
        Label label = new Label(text, Assets.SkinHolder.skin, "roboto-font", color);
        label.setFontScale(0.8f);
        label.setWidth(width);
        label.setHeight(30);
        label.setAlignment(Align.center);
        label.setWrap(true);
        label.setPosition(x, 25);
        return label;
    }
}
