/*
 * Shows the history tab. buildHeader lays out fixed column headers and creates the loading
 * spinner, show toggles that spinner, and setRecords replaces the list with one RecordRow per
 * record inside a scroll pane. MinigameViewHolder calls show(true) while waiting, then setRecords
 * with the data, then show(false). While building, the list reads the MiniGameView singleton's
 * state, so during a free-game spin one entry is left out.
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

import java.util.Vector;

/* 
 * Panel hiển thị lịch sử các lượt chơi của người chơi
 */
public class MinigameRecordsPanel extends Group {
    public boolean enabled = true;
    /**
     * Reused across setRecords calls; adding it again each call moves it to the end of the panel's
     * children.
     */
    Table content = new Table();

    public boolean loading = false;
    private ScrollPane scrollPane;
    private LoadingSpinner panel;

    public MinigameRecordsPanel() {
        buildHeader();
    }

    /**
     * Called from the constructor; it creates the spinner but leaves adding it to show. The header
     * images use absolute panel coordinates, with column dividers at x 378, 562, 702 and 884.
     */
    public void buildHeader() {
        panel = new LoadingSpinner();

        Image header = Assets.loadImage("minigame/tab-header");
        header.setPosition(604 - header.getWidth() / 2, 941);
        addActor(header);

        PanelBackground bg = new PanelBackground();
        bg.setScale(2);
        bg.getBackground().getColor().a = 0.5f;
        bg.setPosition(75, 26);
        addActor(bg);


        Image tabTime = Assets.loadImage("minigame/tab-ichsu");
        tabTime.setPosition(400, 930);
        addActor(tabTime);


        Image timeHeadu = Assets.loadImage("minigame/top-time");
        timeHeadu.setPosition(201, 848);

        Image betHeadu = Assets.loadImage("minigame/top-muccuoc");
        betHeadu.setPosition(408, 844);

        Image lineHeaduNum = Assets.loadImage("minigame/top-soline");
        lineHeaduNum.setPosition(585, 848);

        Image lineHeaduHit = Assets.loadImage("minigame/top-linetrung");
        lineHeaduHit.setPosition(725, 848);

        Image winHeadu = Assets.loadImage("minigame/top-win-money");
        winHeadu.setPosition(905, 848);

        Image headuLine1 = Assets.loadImage("minigame/top-line");
        headuLine1.setPosition(378, 826);

        Image headuLine2 = Assets.loadImage("minigame/top-line");
        headuLine2.setPosition(562, 826);

        Image headuLine3 = Assets.loadImage("minigame/top-line");
        headuLine3.setPosition(702, 826);

        Image headuLine4 = Assets.loadImage("minigame/top-line");
        headuLine4.setPosition(884, 826);

        Image lineXng = Assets.loadImage("minigame/line-ngang");
        lineXng.setPosition(148, 820);

        addActor(timeHeadu);
        addActor(betHeadu);
        addActor(lineHeaduNum);
        addActor(lineHeaduHit);
        addActor(winHeadu);

        addActor(headuLine1);
        addActor(headuLine2);
        addActor(headuLine3);
        addActor(headuLine4);

        addActor(lineXng);
    }

    /**
     * A null vector leaves the current list untouched. Otherwise the old scroll pane gets a remove
     * action, which takes effect on a later act, and a new strip is built from scratch.
     */
    public void setRecords(Vector<MatchRecord> records) {
        if (records != null) {
            if (scrollPane != null)
                scrollPane.addAction(Actions.removeActor());

            Table strip = new Table();
            strip.setHeight(735);

            for (MatchRecord record : records) {
                try {
                    // Khi đang quay ở lượt miễn phí thì bỏ qua bản ghi đầu tiên
                    if (MiniGameView.getInstance().state == RotateState.STATE_ROTATE && MiniGameView.getInstance().getFreeGame()) {
                        // The comparison is by reference, so only the object returned by
                        // firstElement is skipped. An empty vector never reaches this line because
                        // the loop runs no iterations.
                        if(record != records.firstElement()) {
                            strip.add(new RecordRow(record.getName(), record.getProfit(), record.getStake(), record.getRoom(), record.getTime())).width(905).height(58).align(Align.top);
                            strip.row();
                        }
                    } else {
                        strip.add(new RecordRow(record.getName(), record.getProfit(), record.getStake(), record.getRoom(), record.getTime())).width(905).height(58).align(Align.top);
                        strip.row();
                    }
                } catch (Exception e) {
                    // A record that fails is printed and gets no row, and the loop goes on with
                    // the remaining records.
                    e.printStackTrace();
                }
            }

            scrollPane = new ScrollPane(strip);
            scrollPane.setZIndex(1);
            scrollPane.setScrollPercentY(100);

            scrollPane.setWidth(906);
            scrollPane.setHeight(735);

            scrollPane.setPosition(150, 90);

            content.setWidth(906);
            content.setHeight(735);
            content.setPosition(150, 90);

            content.add(scrollPane).expand().align(Align.top);
            addActor(content);
        }
    }

    /**
     * Adding the spinner again on each call only moves it to the end of the children; toFront then
     * keeps it above the list that setRecords adds.
     */
    public void show(boolean flag) {
        panel.setPosition(500, 360);

        if (this != null)
            addActor(panel);

        panel.setLoading(flag);
        panel.setVisible(flag);
        panel.toFront();
    }

}
