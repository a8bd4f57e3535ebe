/*
 * Builds and manages a draggable scene2d panel, kept as a single instance, that lists past match
 * records in a scrolling table inside a fixed-position frame. getInstance creates the panel on
 * first use, and the constructor lays out the static frame, headers and column lines through
 * build. setHistory replaces the scrolling list with one numbered row per record, and
 * setPanelVisible shows or hides a loading spinner over it. The drag listener writes the touch
 * point into dragX and dragY. close drops the shared instance so the next getInstance builds a
 * fresh panel.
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

public class DragonHistoryPanel extends Group
{
    /**
     * Outer layout table kept for the panel's lifetime; each setHistory call clears it and puts
     * the new scroll pane in it.
     */
    private Table table;
    private static DragonHistoryPanel instance = null;
    private LoadingSpinner content;
    private ScrollPane scrollPane;

    /**
     * Touch-down point in panel coordinates, written by HistoryDragListener2 so that each drag
     * moves the panel by the pointer's offset from it.
     */
    float dragX;
    float dragY;

    private DragonHistoryPanel()
    {
    	table = new Table();
        // The listener is attached to the whole group, so a press anywhere on the panel starts a
        // drag.
        addListener(new HistoryDragListener2(this));
        build();
    }

    public static DragonHistoryPanel getInstance()
    {
        if (instance == null)
        {
            instance = new DragonHistoryPanel();
        }
        return instance;
    }

    public void build()
    {
        content = new LoadingSpinner();
        
        Image dragon_top = Assets.loadImage("dragon/dragon-top");
        // Centres the title horizontally: x is half the screen width minus half the image width.
        dragon_top.setPosition(Screen2.width / 2.0f - dragon_top.getWidth() / 2.0f, 860);
        
       Image cauHoi = Assets.loadImage("dragon/rongthieng-bg2");
       cauHoi.setSize(1260, 854);
       cauHoi.setPosition(345, 150);
       // The background is added before the title and every later actor, so it draws beneath them.
       addActor(cauHoi);
       addActor(dragon_top);
       
       Image closeBtn = ButtonFactory.createButton("dragon/close");
	   closeBtn.addListener(new HistoryCloseListener(this));
	   closeBtn.setScale(1.3f);
	   closeBtn.setPosition(1449, 760);
	   addActor(closeBtn);
	   
        Image top_stt = Assets.loadImage("dragon/dragon-stt");        
        
        top_stt.setPosition(580, 768);
        
        addActor(top_stt);
        
        Image nameTop = Assets.loadImage("dragon/top-nam");        
        nameTop.setPosition(820,768);
        addActor(nameTop);
        
        Image moneyTop = Assets.loadImage("dragon/dragon-tiendat");
        moneyTop.setPosition(1020,764);
        addActor(moneyTop);
        
        Image winType = Assets.loadImage("minigame/top-win-money");        
        winType.setPosition(1250,768);
        addActor(winType);

        // Vertical separators at x 710, 965 and 1190 fall between the four header images placed
        // above.
        Image line1 = Assets.loadImage("dragon/table-line-1");
        line1.setHeight(605);
        line1.setPosition(710, 208);
        addActor(line1);
        
        Image line2 = Assets.loadImage("dragon/table-line-1");
        line2.setHeight(605);
        line2.setPosition(965, 208);
        addActor(line2);
        
        Image line3 = Assets.loadImage("dragon/table-line-1");
        line3.setPosition(1190, 208);
        line3.setHeight(605);
        addActor(line3);
        
        Image line = Assets.loadImage("dragon/table-line-2");
        line.setPosition(471, 740);
        line.setWidth(970);
        addActor(line);
        
    }
    

    /**
     * Removal runs as an action when the stage next acts, but instance is cleared at once. A
     * getInstance call right after close therefore builds a new panel while the old one stays on
     * stage until its actions run.
     */
    public static void close()
    {
        if (instance != null)
        {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

    
    /**
     * A null vector leaves the current list as it is. Rows are numbered from 1 in the vector's
     * order, so the third record shows 3, and each row gets the win money, bet money and content
     * of its record.
     */
    public void setHistory(Vector<MatchRecord> tx)
    {
    	if(tx!= null)
    	{
    		if(scrollPane!= null)
    		{
    			// The old scroll pane is removed through an action rather than at once; the outer
    			// table is also cleared below, so only the new pane remains in it.
    			scrollPane.addAction(Actions.removeActor());
    		}	
    		// This local table shadows the field; only this.table is the panel's outer layout.
    		Table table = new Table();
    		table.setHeight(525);
    		int i = 1;
    		for(MatchRecord trans: tx)
    		{
    			table.add(new HistoryRow2(i, trans.getWinMoney(), trans.getBetMoney(), trans.getContent()))
    							.width(965).height(80).align(Align.top);
    			table.row();
    			i++;
    		}	
    	
    		
    		scrollPane = new ScrollPane(table);
            scrollPane.setZIndex(1);
            scrollPane.setScrollPercentY(100);
            
            scrollPane.setWidth(965);
            scrollPane.setHeight(525);
            
            this.table.setWidth(966);
            this.table.setHeight(525);
            this.table.setPosition(470, 215);
            this.table.clearChildren();
            // expand with top alignment keeps the list pinned to the top of the 525-high area.
            this.table.add(scrollPane).expand().align(Align.top);
            addActor(this.table);
    	}
    }

    /**
     * The spinner is created in build but only attached here, to the current instance. After close
     * it is not attached, but its loading and visible flags are still set. toFront keeps it above
     * rows added earlier.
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
