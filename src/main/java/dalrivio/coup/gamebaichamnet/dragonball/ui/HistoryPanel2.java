/*
 * Draws a fixed leaderboard frame once, then shows a scrolling list of HistoryRow2 rows that
 * setHistory rebuilds from MatchRecord data, plus an optional loading spinner. buildLayout places
 * the background, banner, column-header images and separators. Each setHistory call replaces the
 * ScrollPane inside the reused historyContainer and brings sogokuImage back in front. showWheel
 * shows or hides the LoadingSpinner on top of everything. The header and separator x values assume
 * the container sits at x 123.
 */
package dalrivio.coup.gamebaichamnet.dragonball.ui;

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

public class HistoryPanel2 extends Group {
    private Image sogokuImage;
    private ScrollPane historyPane;
    private LoadingSpinner wheelPanel;
    public boolean enabled = true;
    public boolean rotating = false;
    /**
     * Created once and reused by every setHistory call, which empties it before adding the new
     * pane.
     */
    Table historyContainer = new Table();

    public HistoryPanel2() {
        buildLayout();
    }

    public void buildLayout() {
        // Built here, but only added to the panel when showWheel is called.
        wheelPanel = new LoadingSpinner();
        DecorativeBackground background = new DecorativeBackground();
        // An alpha of 0.7 leaves the background partly transparent.
        background.getBlackBackground().getColor().a = 0.7f;
        background.setPosition(70.0f, 50.0f);
        addActor(background);
        Image rankBanner = Assets.loadImage("dragonball/db_dball_vinhdanh");
        rankBanner.setPosition(450.0f, 930.0f);
        addActor(rankBanner);
        sogokuImage = Assets.loadImage("dragonball/sogoku");
        sogokuImage.setPosition(0.0f, 53.0f);
        addActor(sogokuImage);
        Image timeHeader = Assets.loadImage("minigame/top-time");
        timeHeader.setScale(1.1f);
        timeHeader.setPosition(160.0f, 860.0f);
        addActor(timeHeader);
        Image nameHeader = Assets.loadImage("dragon/top-nam");
        nameHeader.setScale(1.1f);
        nameHeader.setPosition(425.0f, 860.0f);
        addActor(nameHeader);
        Image moveHeader = Assets.loadImage("minigame/top-muccuoc");
        moveHeader.setScale(1.1f);
        moveHeader.setPosition(595.0f, 850.0f);
        addActor(moveHeader);
        Image winHeader = Assets.loadImage("minigame/top-win-money");
        winHeader.setScale(1.1f);
        winHeader.setPosition(800.0f, 860.0f);
        addActor(winHeader);
        // Header separators line up with the row separators because the list sits at x 123:
        // 198+123 = 321, 440+123 = 563, 610+123 = 733 and 870+123 = 993.
        Image line1 = Assets.loadImage("minigame/top-line");
        line1.setPosition(320.0f, 835.0f);
        addActor(line1);
        Image line2 = Assets.loadImage("minigame/top-line");
        line2.setPosition(563.0f, 835.0f);
        addActor(line2);
        Image line3 = Assets.loadImage("minigame/top-line");
        line3.setPosition(733.0f, 835.0f);
        addActor(line3);
        Image line4 = Assets.loadImage("minigame/top-line");
        line4.setPosition(993.0f, 835.0f);
        addActor(line4);
        Image horizontalLine = Assets.loadImage("minigame/line-ngang");
        horizontalLine.setWidth(1035.0f);
        horizontalLine.setPosition(120.0f, 830.0f);
        addActor(horizontalLine);
    }

    /**
     * A null history leaves the current list as it is.
     */
    public void setHistory(Vector<MatchRecord> history) {
        if (history != null) {
            if (this.historyPane != null) {
                // The old pane is removed by an action, so it leaves the panel when it next acts
                // rather than at once.
                this.historyPane.addAction(Actions.removeActor());
            }
            Table table = new Table();
            table.setHeight(735.0f);
            // If a record throws partway through, the rows built so far are still shown.
            try {
                for (MatchRecord record : history) {
                    // Align.top. With 58 px rows in a 735 px pane, about 12 rows are
                    // visible before scrolling starts.
                    table.add(new HistoryRow2(record.getTime(), record.getPlayerName(), record.getBetAmount(), record.getWinAmount(), record.getWinType())).width(1030.0f).height(58.0f).align(Align.top);
                    table.row();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.historyPane = new ScrollPane(table);
            this.historyPane.setZIndex(1);
            this.historyPane.setScrollPercentY(100.0f);
            this.historyPane.setWidth(1030.0f);
            this.historyPane.setHeight(735.0f);
            historyContainer.setWidth(1030.0f);
            // The container is 10 px taller than the 735 px pane, and the pane is aligned to its
            // top.
            historyContainer.setHeight(745.0f);
            historyContainer.setPosition(123.0f, 90.0f);
            historyContainer.clearChildren();
            historyContainer.add(this.historyPane).expand().align(Align.top);
            // Calling addActor again when the container is already a child moves it to the end of
            // the child list, so it draws above earlier actors; sogokuImage is then moved in front
            // of it.
            addActor(historyContainer);
            sogokuImage.toFront();
        }
    }

    /**
     * Each call places the spinner at (500, 360) and re-adds it so that it draws last. Its loading
     * state and its visibility are both tied to the same flag.
     */
    public void showWheel(boolean visible) {
        wheelPanel.setPosition(500.0f, 360.0f);
        if (this != null) {
            addActor(wheelPanel);
        }
        wheelPanel.setLoading(visible);
        wheelPanel.setVisible(visible);
        wheelPanel.toFront();
    }
}
