/*
 * Shows the ranking tab. buildLayout draws a fixed header, a half-transparent background, column
 * titles and dividers, and setRankings fills a scrollable list of RankRow entries from MatchRecord
 * objects. listTable is created once and kept across calls, while each setRankings call builds a
 * new Table and ScrollPane. setTabVisible places a loading spinner over the list and shows or
 * hides it.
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

public class TopRankPanel extends Group
{
    /**
     * Created in buildLayout and attached to this group only when setTabVisible is called.
     */
    private LoadingSpinner rankEffect;
    /**
     * visible and expanded are set in the constructor and are not read anywhere in this class.
     */
    public boolean visible;
    public boolean expanded;
    Table listTable;
    private ScrollPane scrollPane;

    public TopRankPanel()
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
        // Scale 2 doubles the background's drawn size, and alpha 0.5 lets whatever is behind it
        // show through.
        background.setScale(2.0F);
        background.getBackground().getColor().a = 0.5F;
        background.setPosition(75F, 26F);
        addActor(background);
        image = Assets.loadImage("minigame/tab-xephang");
        image.setPosition(400F, 930F);
        addActor(image);
        image = Assets.loadImage("dragon/dragon-stt");
        image.setPosition(230F, 848F);
        addActor(image);
        image = Assets.loadImage("dragon/top-nam");
        image.setPosition(525F, 848F);
        addActor(image);
        image = Assets.loadImage("minigame/top-win-money");
        image.setPosition(836F, 848F);
        addActor(image);
        image = Assets.loadImage("minigame/top-line");
        image.setPosition(350F, 826F);
        addActor(image);
        image = Assets.loadImage("minigame/top-line");
        image.setPosition(720F, 826F);
        addActor(image);
        image = Assets.loadImage("minigame/line-ngang");
        image.setPosition(148F, 820F);
        addActor(image);
    }

    public void setRankings(Vector<MatchRecord> records)
    {
        // A null list leaves the panel unchanged, while an empty list still builds and adds an
        // empty pane.
        if (records != null)
        {
            if (scrollPane != null)
                scrollPane.addAction(Actions.removeActor());
            Table table = new Table();
            table.setHeight(735F);
            try
            {
                // Ranks are numbered from 1 in the list's iteration order, so the third record
                // shows rank 3.
                int rank = 1;
                for (Iterator<MatchRecord> iterator = records.iterator(); iterator.hasNext();)
                {
                    MatchRecord record = iterator.next();
                    RankRow row = new RankRow(rank, record.getWinMoney(), record.getUserName());
                    // Each cell is 905 by 58 and aligned to the top; a 735-high pane shows about
                    // 12 rows (735 / 58 ≈ 12.7) before scrolling.
                    table.add(row).width(905F).height(58F).align(Align.top);
                    table.row();
                    rank++;
                }

            }
            catch (Exception exception) { }
            // Because the exception is swallowed, any rows added before a failing record are still
            // shown.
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
            listTable.add(scrollPane).expand().align(Align.top);
            // Repeated addActor calls move listTable to the end of this group's children rather
            // than adding it twice.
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
        // it above everything added so far.
        rankEffect.setLoading(loading);
        rankEffect.setVisible(loading);
        rankEffect.toFront();
    }
}
