/*
 * Draws one history row as four centred, wrapped labels at fixed x positions: the index, the
 * content text and two money amounts formatted through Formatter.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.util.Formatter;

public class HistoryRow2 extends Group  
{
    private Label indexLabel;
    private Label nameLabel;
    private Label firstMoneyLabel;
    private Label secondMoneyLabel;

    public HistoryRow2(int index, long money1, long money2 , String noidung)
    {
    	// Every label is 200 by 30 at font scale 0.8 with centred, wrapping text. The row's height
    	// comes from its table cell (80 in DragonHistoryPanel), and the labels sit at y 12.
    	indexLabel = new Label("" + index, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
    	indexLabel.setFontScale(0.8f);
        indexLabel.setWidth(200);
        indexLabel.setHeight(30);
        indexLabel.setAlignment(Align.center);
        indexLabel.setWrap(true);
     
        nameLabel = new Label(noidung, Assets.SkinHolder.skin, "roboto-font", Color.WHITE);
        nameLabel.setFontScale(0.8f);
        nameLabel.setWidth(200);
        nameLabel.setHeight(30);
        nameLabel.setAlignment(Align.center);
        nameLabel.setWrap(true);
          
        firstMoneyLabel = new Label(Formatter.format(money1), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        firstMoneyLabel.setFontScale(0.8f);
        firstMoneyLabel.setWidth(200);
        firstMoneyLabel.setHeight(30);
        firstMoneyLabel.setAlignment(Align.center);
        firstMoneyLabel.setWrap(true);
        
        secondMoneyLabel = new Label(Formatter.format(money2), Assets.SkinHolder.skin, "roboto-font", Color.ORANGE);
        secondMoneyLabel.setFontScale(0.8f);
        secondMoneyLabel.setWidth(200);
        secondMoneyLabel.setHeight(30);
        secondMoneyLabel.setAlignment(Align.center);
        secondMoneyLabel.setWrap(true);

        //vitri Label       
        indexLabel.setPosition(20,12);
        nameLabel.setPosition(270, 12);
        // money2 is placed left of money1, so HistoryRow2(3, 5000, 1000, "x") shows 3, x, then the
        // formatted 1000 and 5000 from left to right. DragonHistoryPanel passes win money as
        // money1, so the win amount ends up rightmost.
        secondMoneyLabel.setPosition(510 , 12);
        firstMoneyLabel.setPosition(740,12);
        
        
        addActor(indexLabel);
        addActor(nameLabel);
        addActor(secondMoneyLabel);
        addActor(firstMoneyLabel);
        
        
    }
}
