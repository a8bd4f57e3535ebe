/*
 * Builds and manages a draggable scene2d panel, kept as a single instance, that lists top records
 * in a scrolling table inside a fixed frame. The frame has four header images and four column
 * separators. getInstance creates the panel on first use; the constructor attaches
 * DragonTopDragListener and calls build to lay out the frame. setHistory swaps in a fresh scroll
 * pane of DragonTopRow rows. close schedules removal and forgets the instance, so a later
 * getInstance starts over, and setPanelVisible toggles a loading spinner on the current instance.
 */
package dalrivio.coup.gamebaichamnet.dragon;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;

import java.util.Vector;

public class DragonTopPanel extends Group
{
    /**
     * Outer layout table reused by every setHistory call, which clears it before adding the new
     * scroll pane.
     */
    private Table table;
    private static DragonTopPanel instance = null;
    private LoadingSpinner content;
    private ScrollPane scrollPane;

    /**
     * Touch-down point in panel coordinates, stored by DragonTopDragListener and used as the
     * origin for drag offsets.
     */
    float dragX;
    float dragY;

    private DragonTopPanel()
    {
    	table = new Table();
        addListener(new DragonTopDragListener(this));
        build();
    }

    /**
     * Returns the same panel until close clears the static reference.
     */
    public static DragonTopPanel getInstance()
    {
        if (instance == null)
        {
            instance = new DragonTopPanel();
        }
        return instance;
    }

    public void build()
    {
        // The spinner is only created here; setPanelVisible attaches it.
        content = new LoadingSpinner();
        
        Image dragon_top = Assets.loadImage("dragon/dragon_vinhdanh");
        // Horizontal centring: half the screen width minus half the title width.
        dragon_top.setPosition(Screen2.width / 2.0f - dragon_top.getWidth() / 2.0f, 860);
        
       Image cauHoi = Assets.loadImage("dragon/rongthieng-bg2");
       cauHoi.setSize(1260, 854);
       cauHoi.setPosition(345, 150);
       // The background goes first so the title, headers and lines added afterwards draw over it.
       addActor(cauHoi);
       addActor(dragon_top);
       
       Image closeBtn = ButtonFactory.createButton("dragon/close");
	   closeBtn.addListener(new DragonTopCloseListener(this));
	   closeBtn.setScale(1.3f);
	   closeBtn.setPosition(1449, 760);
	   addActor(closeBtn);
	   
        Image top_time = Assets.loadImage("minigame/top-time");        
        
        top_time.setPosition(500, 768);
        
        addActor(top_time);
        
        Image nameTop = Assets.loadImage("dragon/top-nam");        
        nameTop.setPosition(780,768);
        addActor(nameTop);
        
        Image moneyTop = Assets.loadImage("dragon/dragon-tiendat");
        moneyTop.setPosition(950,764);
        addActor(moneyTop);
        
        Image winType = Assets.loadImage("minigame/top-win-money");        
        winType.setPosition(1130,768);
        addActor(winType);

        // Four vertical separators at x 670, 925, 1090 and 1300 split the row area under the
        // headers.
        Image line1 = Assets.loadImage("dragon/table-line-1");
        line1.setHeight(605);
        line1.setPosition(670, 208);
        addActor(line1);
        
        Image line2 = Assets.loadImage("dragon/table-line-1");
        line2.setHeight(605);
        line2.setPosition(925, 208);
        addActor(line2);
        
        Image line3 = Assets.loadImage("dragon/table-line-1");
        line3.setPosition(1090, 208);
        line3.setHeight(605);
        addActor(line3);
        
        Image line4 = Assets.loadImage("dragon/table-line-1");
        line4.setPosition(1300, 208);
        line4.setHeight(605);
        addActor(line4);
        
        // Horizontal rule under the header row, spanning the 970-wide table area.
        Image line = Assets.loadImage("dragon/table-line-2");
        line.setPosition(471, 740);
        line.setWidth(970);
        addActor(line);
        
    }

    public static void close()
    {
        if (instance != null)
        {
            // Removal waits for the stage to run the action, while the static reference is cleared
            // immediately.
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }
    
    /**
     * A null vector keeps the current list. Each record becomes one 965 by 80 row built from its
     * time, win money, bet money, content and win type, in vector order and without numbering.
     */
    public void setHistory(Vector<MatchRecord> tx)
    {
    	if(tx!= null)
    	{
    		if(scrollPane!= null)
    		{
    			scrollPane.addAction(Actions.removeActor());
    		}	
    		// Local table that shadows the field; it holds the rows and becomes the scroll pane's
    		// widget.
    		Table table = new Table();
    		table.setHeight(525);
    		for(MatchRecord trans: tx)
    		{
    			table.add(new DragonTopRow(trans.getTime(), trans.getWinMoney(), trans.getBetMoney(), trans.getContent(), trans.getWinType()))
    							.width(965).height(80).align(Align.top);
    			table.row();
    		}	
    		scrollPane = new ScrollPane(table);
            scrollPane.setZIndex(1);
            scrollPane.setScrollPercentY(100);
            
            scrollPane.setWidth(965);
            scrollPane.setHeight(525);
            
            this.table.setWidth(966);
            this.table.setHeight(525);
            this.table.setPosition(470, 215);
            // Clearing first keeps only the newest scroll pane in the outer table.
            this.table.clearChildren();
            this.table.add(scrollPane).expand().align(Align.top);
            addActor(this.table);
    	}
    }

    /**
     * Attaches the panel's spinner to the current instance, then sets loading and visibility
     * together; toFront places it above rows added earlier.
     */
    public void setPanelVisible(boolean visible)
    {
    	
        content.setPosition(840, 400);
        if (instance != null)
        {
            instance.addActor(content);
        }
        content.setLoading(visible);
        content.setVisible(visible);
        content.toFront();

    }
}
