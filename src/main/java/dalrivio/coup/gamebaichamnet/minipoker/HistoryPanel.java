/*
 * Builds one shared history window of fixed images and labels, and fills it with one HistoryRow
 * per MatchRecord inside a scrolling table. buildUi lays out the background, title, close button
 * and five column headers, whose edges line up with the dividers in each row; showHistory replaces
 * the list on every call. HistoryTouchListener writes dragStartX and dragStartY on touch-down and
 * HistoryDragListener reads them, so together the two listeners let the window be dragged.
 * setBoardVisible overlays a loading spinner, and clearInstance drops the singleton so getInstance
 * builds a fresh one.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class HistoryPanel extends Group {

    /**
     * Grab point in panel coordinates; package access lets both listeners reach it.
     */
    float dragStartX;
    float dragStartY;
    private Image lineBar4;
    private Image lineBar3;
    private Image lineBar2;
    private Image lineBar1;
    private ScrollPane scrollPane;
    private Image shadow;
    private Label headerTime;
    private Label headerIndex;
    private Label headerCards;
    private Label headerResult;
    private Label headerAmount;
    private Table historyTable;
    /**
     * Created lazily by getInstance and cleared by clearInstance.
     */
    private static HistoryPanel instance = null;
    private LoadingSpinner board;

    public HistoryPanel() {
        historyTable = new Table();
        addListener(new HistoryTouchListener(this));
        addListener(new HistoryDragListener(this));

        buildUi();
    }

    public static HistoryPanel getInstance() {
        if (instance == null) {
            instance = new HistoryPanel();
        }
        return instance;
    }

    public void buildUi() {
        board = new LoadingSpinner();
        // This local Image shadows the board field, so the field keeps the LoadingSpinner made
        // just above.
        Image board = new Image(Assets.getDrawable("home-background-slide-tintuc"));
        board.setWidth(1282);
        board.setHeight(680);
        board.setPosition(311, 205);
        addActor(board);
        Image glass = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        glass.setScale(2.11f);
        glass.setPosition(316, 538);
        addActor(glass);
        Image rope = new Image(Assets.getDrawable("db-tx-background-bxh"));
        rope.setWidth(1219);
        rope.setHeight(542);
        rope.setPosition(342, 223);
        addActor(rope);

        Image close = ButtonFactory.createButton("db-ic-close");
        close.addListener(new CloseClickListener(this));
        close.setPosition(1550, 840);
        Label header = new Label(Assets.getString("mini-lstitle-pk"), Assets.SkinHolder.skin, "avobold-font",
                new Color(0xF3D74DFF));
        header.setWidth(1224);
        header.setHeight(85);
        header.setAlignment(Align.center);
        header.setFontScale(1.3f);
        header.setPosition(339, 774);
        addActor(header);


        Image iTitle = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar"));
        iTitle.setPosition(342, 665);

        addActor(iTitle);
        lineBar1 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        lineBar2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        lineBar3 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        lineBar4 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        headerIndex = new Label(Assets.getString("pk-ls-ac-stt"), Assets.SkinHolder.skin, "roboto-font",
                new Color(0xE1D2F2FF));
        headerTime = new Label(Assets.getString("str-tg"), Assets.SkinHolder.skin, "roboto-font", new Color(0xE1D2F2FF));
        headerCards = new Label(Assets.getString("pk-ls-ac-mc"), Assets.SkinHolder.skin, "roboto-font",
                new Color(0xE1D2F2FF));
        headerResult = new Label(Assets.getString("tx-ls-ac-kq"), Assets.SkinHolder.skin, "roboto-font",
                new Color(0xE1D2F2FF));
        headerAmount = new Label(Assets.getString("tx-ls-ac-n"), Assets.SkinHolder.skin, "roboto-font",
                new Color(0xE1D2F2FF));
        // The columns sit side by side: index 315 + 167 = 482, time to 742, cards to 989, result
        // to 1294 and amount to 1540. Each line bar sits on the left edge of a column.
        lineBar1.setPosition(482, 665);
        lineBar2.setPosition(741, 665);
        lineBar3.setPosition(988, 665);
        lineBar4.setPosition(1293, 665);

        headerIndex.setPosition(315, 665);
        headerTime.setPosition(482, 665);
        headerCards.setPosition(741, 665);
        headerResult.setPosition(988, 665);
        headerAmount.setPosition(1293, 665);
        headerIndex.setWidth(167);
        headerTime.setWidth(260);
        headerCards.setWidth(248);
        headerResult.setWidth(306);
        headerAmount.setWidth(247);
        headerIndex.setHeight(107);
        headerTime.setHeight(107);
        headerCards.setHeight(107);
        headerResult.setHeight(107);
        headerAmount.setHeight(107);

        headerIndex.setAlignment(Align.center);
        headerTime.setAlignment(Align.center);
        headerCards.setAlignment(Align.center);
        headerResult.setAlignment(Align.center);
        headerAmount.setAlignment(Align.center);

        addActor(close);
        addActor(lineBar1);
        addActor(lineBar2);
        addActor(lineBar3);
        addActor(lineBar4);
        addActor(headerIndex);
        addActor(headerTime);
        addActor(headerCards);
        addActor(headerResult);
        addActor(headerAmount);
        shadow = new Image(Assets.getDrawable("db-tx-shadow"));
        shadow.setWidth(1272);
        shadow.setHeight(82);
        shadow.setPosition(316, 210);
        // Not touchable, so the shadow drawn over the bottom rows does not block touches on the
        // list.
        shadow.setTouchable(Touchable.disabled);
        addActor(shadow);
    }

    /**
     * Ignores null. Otherwise it builds a new pane with one row per record, numbered by position
     * in messages, with formatted bet and win amounts and the creation time shown as date and
     * time.
     */
    public void showHistory(Vector<MatchRecord> messages) {
        if (messages != null) {
            try {

                if (scrollPane != null) {
                    // Removal is an action, so the old pane leaves on a later act.
                    scrollPane.addAction(Actions.removeActor(scrollPane));
                }

                Table t = new Table();
                t.setHeight(437);
                t.defaults().expandX();
                Date currentTime = new Date();
                for (MatchRecord record : messages) {
                    try {
                        // while a spin is running, its record is not shown yet
                        if (ChatManager.getInstance().state == GameState.STATE_ROTATE
                                && ChatManager.getInstance().isResultPending()) {
                            // Records are compared by reference with the first element, so only
                            // that object is skipped and the shown numbering starts at 2.
                            if (record != messages.firstElement()) {
                                // The created-at text must match this pattern. A record that fails
                                // to parse is skipped through the ParseException catch, and the
                                // rest are still added.
                                Date dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")
                                        .parse(record.getCreatedAt());
                                // The bet amount fills the row's code column and the win amount
                                // its value column.
                                t.add(new HistoryRow((messages.indexOf(record) + 1),
                                        Formatter.formatDate(dt)
                                                + "   " + Formatter.formatTime(dt),
                                        Formatter.format(record.getBetAmount()), record.getCards(),
                                        Formatter.format(record.getWinAmount()))).width(1219).height(90)
                                        .align(1 << 1);
                                t.row();
                            }
                        } else {
                            Date dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")
                                    .parse(record.getCreatedAt());
                            t.add(new HistoryRow((messages.indexOf(record) + 1), Formatter.formatDate(dt)
                                    + "   " + Formatter.formatTime(dt), Formatter.format(record.getBetAmount()),
                                    record.getCards(),
                                    Formatter.format(record.getWinAmount()))).width(1219).height(90)
                                    .align(1 << 1);
                            t.row();
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                scrollPane = new ScrollPane(t, Assets.SkinHolder.skin);
                scrollPane.setZIndex(1);
                scrollPane.layout();
                // Scroll percent 0 shows the top of the list, where the first record is.
                scrollPane.setScrollPercentY(0);
                scrollPane.debug();
                scrollPane.setWidth(1219);
                scrollPane.setHeight(437);
                historyTable.setWidth(1219);
                historyTable.setHeight(437);
                historyTable.setPosition(342, 228);
                // Clearing first leaves only the newest pane inside historyTable.
                historyTable.clearChildren();
                historyTable.add(scrollPane).expand().align(1 << 1);

                addActor(historyTable);
                // Keeps the shadow drawn above the history table just added.
                shadow.toFront();
            } catch (Exception e) {
                // Any other failure is printed and not rethrown.
                e.printStackTrace();
            }

        }
    }

    /**
     * Schedules the current panel's removal as an action and clears the reference at once, so the
     * next getInstance builds a new panel.
     */
    public static void clearInstance() {
        if (HistoryPanel.instance != null) {
            instance.addAction(Actions.removeActor());
        }

        HistoryPanel.instance = null;
    }


    /**
     * Places the spinner at 840, 400 on the shared instance, sets its loading state and visibility
     * from isVisible, and raises it above the rows.
     */
    public void setBoardVisible(boolean isVisible) {
        board.setPosition(840, 400);
        if (instance != null) {
            instance.addActor(board);
        }
        board.setLoading(isVisible);
        board.setVisible(isVisible);
        board.toFront();
    }
}
