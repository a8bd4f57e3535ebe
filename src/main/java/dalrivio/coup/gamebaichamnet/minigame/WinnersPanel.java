/*
 * Shows the winners tab. buildLayout draws a fixed header, a half-transparent background, five
 * column titles and four dividers, and setWinners fills a scrollable list of WinnerRow entries
 * from MatchRecord objects. listTable is created once; each setWinners call builds a new Table and
 * ScrollPane, empties listTable and puts the new pane in it. setTabVisible places a loading
 * spinner over the list and shows or hides it.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;

import java.util.Iterator;
import java.util.Vector;

public class WinnersPanel extends Group
{
    /**
     * Created in buildLayout and attached to this group only by setTabVisible.
     */
    private LoadingSpinner rankEffect;
    /**
     * visible and expanded are set in the constructor and are not read anywhere in this class.
     */
    public boolean visible;
    public boolean expanded;
    Table listTable;
    private ScrollPane scrollPane;

    public WinnersPanel()
    {
        visible = true;
        expanded = false;
        listTable = new Table();
        // buildLayout creates rankEffect, so setTabVisible depends on the constructor having run
        // it first.
        buildLayout();
    }

    public void buildLayout()
    {
        rankEffect = new LoadingSpinner();
        Image image = Assets.loadImage("minigame/tab-header");
        // Centres the header on x 604; for example, an image 400 wide lands at x 404.
        image.setPosition(604F - image.getWidth() / 2.0F, 941F);
        addActor(image);
        PanelBackground background = new PanelBackground();
        background.getBackground().getColor().a = 0.5F;
        // Alpha 0.5 lets whatever is behind show through, and scale 2 doubles the background's
        // drawn size.
        background.setScale(2.0F);
        background.setPosition(75F, 26F);
        addActor(background);
        image = Assets.loadImage("minigame/vinhdanh_text");
        image.setPosition(400F, 930F);
        addActor(image);
        image = Assets.loadImage("minigame/top-time");
        image.setPosition(200F, 848F);
        addActor(image);
        image = Assets.loadImage("dragon/top-nam");
        image.setPosition(435F, 848F);
        addActor(image);
        image = Assets.loadImage("minigame/top-muccuoc");
        image.setPosition(595F, 844F);
        addActor(image);
        image = Assets.loadImage("minigame/top-win-money");
        image.setPosition(740F, 848F);
        addActor(image);
        // The four top-line dividers at x 350, 572, 720 and 900 split the header into five
        // columns.
        image = Assets.loadImage("minigame/top-line");
        image.setPosition(350F, 826F);
        addActor(image);
        image = Assets.loadImage("minigame/top-line");
        image.setPosition(572F, 826F);
        addActor(image);
        image = Assets.loadImage("minigame/top-line");
        image.setPosition(720F, 826F);
        addActor(image);
        image = Assets.loadImage("minigame/top-line");
        image.setPosition(900F, 826F);
        addActor(image);
        image = Assets.loadImage("minigame/line-ngang");
        image.setPosition(148F, 820F);
        addActor(image);
    }

    public void setWinners(Vector<MatchRecord> records)
    {
        // A null list leaves the panel unchanged, while an empty list replaces the old pane with
        // an empty one.
        if (records != null)
        {
            if (scrollPane != null)
                scrollPane.addAction(Actions.removeActor());
            Table table = new Table();
            table.setHeight(735F);
            try
            {
                WinnerRow row;
                // table.row() is the loop's update step, so it runs after each cell is added and
                // gives every WinnerRow a line of its own.
                for(Iterator<MatchRecord> iterator = records.iterator(); iterator.hasNext(); table.row())
                {
                    MatchRecord record = iterator.next();
                    // Arguments follow WinnerRow's parameter order: time, user name, bet, win
                    // money, result type.
                    row = new WinnerRow(record.getTime(), record.getUserName(), record
                    .getBet(), record.getWinMoney(), record
                    .getResultType());
                    // Each cell is 905 by 58; a 735-high pane shows about 12 rows (735 / 58 ≈
                    // 12.7) before scrolling.
                    table.add(row).width(905F).height(58F).align(Align.top);
                }
            }
            catch (Exception exception)
            {
                // A failing record ends the loop, but the rows added before it are still shown in
                // the new pane.
                exception.printStackTrace();
            }
            scrollPane = new ScrollPane(table);
            scrollPane.setZIndex(1);
            scrollPane.setScrollPercentY(100F);
            scrollPane.setWidth(906F);
            scrollPane.setHeight(735F);
            listTable.setWidth(906F);
            listTable.setHeight(735F);
            // listTable matches the pane's 906 by 735 size and sits at (150, 90), so its top edge
            // is at y 825.
            listTable.setPosition(150F, 90F);
            // listTable persists between calls and holds only the latest pane.
            listTable.clearChildren();
            listTable.add(scrollPane).expand().align(Align.top);
            // Repeated addActor calls move listTable to the end of the children, above the
            // background and header art, without adding it twice.
            addActor(listTable);
        }
    }

    public void setTabVisible(boolean loading)
    {
        // Each call repositions the spinner at (500, 360) and re-adds it, which moves it to the
        // end of the children.
        rankEffect.setPosition(500F, 360F);
        if (this != null)
            addActor(rankEffect);
        // The loading flag drives both the spinner's animation and its visibility; toFront lifts
        // it above everything present now, though a later setWinners call re-adds listTable above
        // it.
        rankEffect.setLoading(loading);
        rankEffect.setVisible(loading);
        rankEffect.toFront();
    }
}
