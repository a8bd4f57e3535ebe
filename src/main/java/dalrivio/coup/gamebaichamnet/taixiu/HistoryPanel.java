/*
 * Builds and shows a draggable, single-instance panel that lists match history rows in a scrolling
 * table. getInstance creates the panel lazily. Its constructor attaches the touch and drag
 * listeners, which share the dragOffset fields, and lays out the fixed background, title, column
 * headers and close button. setHistory then swaps in a fresh scrolling list with one RecordRow per
 * MatchRecord. close detaches the panel through a removal action and clears the instance, so the
 * next getInstance builds a new one.
 */
package dalrivio.coup.gamebaichamnet.taixiu;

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
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.util.Formatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class HistoryPanel extends Group {
    /**
     * The live panel; null before the first getInstance and after close.
     */
    private static HistoryPanel _instance = null;

    private ScrollPane scrollPane;
    /**
     * Created once per panel and reused as the holder for each new scroll pane.
     */
    private Table scrollTable = new Table();
    private Image separator1;
    private Image separator2;
    private Image separator3;
    private Image separator4;
    private Image separator5;
    private Image separator6;

    private Label roomHeader;
    private Label timeHeader;
    private Label headerThird;
    private Label headerFour;
    private Label headerFifth;
    private Label headerSixth;
    private Label headerSeventh;

    private Image shadowImage;

    /**
     * Private, so panels come only from getInstance. TouchFrontListener records the grab point
     * that DragMoveListener later reads.
     */
    private HistoryPanel() {
        addListener(new TouchFrontListener(this));
        addListener(new DragMoveListener(this));
        buildLayout();
    }

    public static HistoryPanel getInstance() {
        if (_instance == null) {
            _instance = new HistoryPanel();
        }
        return _instance;
    }

    /**
     * Removal is queued as an action, so the actor leaves its parent when actions next run. The
     * reference is dropped at once, so a getInstance call made right after returns a new panel
     * even while the old one is still attached.
     */
    public static void close() {
        if (_instance != null) {
            _instance.addAction(Actions.removeActor());
        }
        _instance = null;
    }

    /**
     * Places every fixed element at absolute coordinates in the panel's own space, with header
     * positions and widths lined up against the separator bars to form seven columns. Actors added
     * later draw above earlier ones, so the backgrounds go first and the shadow goes last.
     */
    public void buildLayout() {
        Image qlbxhChat2 = new Image(Assets.getDrawable("home-background-slide-tintuc"));
        qlbxhChat2.setWidth(1282);
        qlbxhChat2.setHeight(680);
        qlbxhChat2.setPosition(311, 205);
        addActor(qlbxhChat2);

        Image glassImage = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        glassImage.setScale(2.11f);
        glassImage.setPosition(316, 538);
        addActor(glassImage);

        Image qlbxhChat9 = new Image(Assets.getDrawable("db-tx-background-bxh"));
        qlbxhChat9.setWidth(1219);
        qlbxhChat9.setHeight(542);
        qlbxhChat9.setPosition(342, 223);
        addActor(qlbxhChat9);

        Image closeImg = ButtonFactory.createButton("db-ic-close");
        closeImg.addListener(new CloseListener(this));
        // Positioned here but added later with the headers, so it draws above the title and the
        // bar.
        closeImg.setPosition(1550, 840);


        Label qlbxhChat13 = new Label(Assets.getString("mini-lstitle-tx"), Assets.SkinHolder.skin, "avobold-font",
                new Color(-203993601));
        qlbxhChat13.setWidth(1224);
        qlbxhChat13.setHeight(85);
        qlbxhChat13.setAlignment(Align.center);
        qlbxhChat13.setFontScale(1.3f);
        qlbxhChat13.setPosition(339, 774);

        addActor(qlbxhChat13);

        Image qlbxhChat15 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar"));
        qlbxhChat15.setPosition(342, 665);

        addActor(qlbxhChat15);

        separator1 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

        separator2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

        separator3 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

        separator4 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

        separator5 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

        separator6 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));

        roomHeader = new Label(Assets.getString("tx-ls-ac-ph"), Assets.SkinHolder.skin, "roboto-font",
                new Color(-506268929));

        timeHeader = new Label(Assets.getString("str-tg"), Assets.SkinHolder.skin, "roboto-font",
                new Color(-506268929));

        headerThird = new Label(Assets.getString("tx-ls-ac-c"), Assets.SkinHolder.skin, "roboto-font",
                new Color(-506268929));

        headerFour = new Label(Assets.getString("tx-ls-ac-kq"), Assets.SkinHolder.skin, "roboto-font",
                new Color(-506268929));

        headerFifth = new Label(Assets.getString("tx-ls-ac-d"), Assets.SkinHolder.skin, "roboto-font",
                new Color(-506268929));

        headerSixth = new Label(Assets.getString("tx-ls-ac-tl"), Assets.SkinHolder.skin, "roboto-font",
                new Color(-506268929));

        headerSeventh = new Label(Assets.getString("tx-ls-ac-n"), Assets.SkinHolder.skin, "roboto-font",
                new Color(-506268929));

        // Each separator sits between two columns; e.g. the room header spans x 330 to 471, the
        // first bar is at 478, and the time header starts at 494.
        separator1.setPosition(478, 670);
        separator2.setPosition(740, 670);
        separator3.setPosition(871, 670);
        separator4.setPosition(1046, 670);
        separator5.setPosition(1213, 670);
        separator6.setPosition(1369, 670);
        roomHeader.setPosition(330, 694);
        timeHeader.setPosition(494, 694);
        headerThird.setPosition(759, 694);
        headerFour.setPosition(882, 694);
        headerFifth.setPosition(1068, 694);
        headerSixth.setPosition(1233, 694);
        headerSeventh.setPosition(1393, 694);

        roomHeader.setWidth(141.0f);
        timeHeader.setWidth(232.0f);
        headerThird.setWidth(97.0f);
        headerFour.setWidth(154.0f);
        headerFifth.setWidth(129.0f);
        headerSixth.setWidth(126.0f);
        headerSeventh.setWidth(124.0f);

        roomHeader.setHeight(34);
        timeHeader.setHeight(34.0f);
        headerThird.setHeight(34.0f);
        headerFour.setHeight(34.0f);
        headerFifth.setHeight(34.0f);
        headerSixth.setHeight(34.0f);
        headerSeventh.setHeight(34.0f);

        roomHeader.setAlignment(Align.center);
        timeHeader.setAlignment(Align.center);
        headerThird.setAlignment(Align.center);
        headerFour.setAlignment(Align.center);
        headerFifth.setAlignment(Align.center);
        headerSixth.setAlignment(Align.center);
        headerSeventh.setAlignment(Align.center);


        addActor(closeImg);
        addActor(separator1);
        addActor(separator2);
        addActor(separator3);
        addActor(separator4);
        addActor(separator5);
        addActor(separator6);
        addActor(roomHeader);
        addActor(timeHeader);
        addActor(headerThird);
        addActor(headerFour);
        addActor(headerFifth);
        addActor(headerSixth);
        addActor(headerSeventh);

        // Covers the bottom edge of the list area; touch is disabled on it so input reaches the
        // list underneath.
        shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
        shadowImage.setWidth(1272);
        shadowImage.setHeight(82);
        shadowImage.setTouchable(Touchable.disabled);
        shadowImage.setPosition(316, 210);

        addActor(shadowImage);
    }

    /**
     * Replaces any previous list. The old scroll pane is queued for removal, a new table gets one
     * 1219x90 row per record, and the new pane goes into scrollTable over the list area.
     */
    public void setHistory(Vector<MatchRecord> matches) {
        if (scrollPane != null) {
            scrollPane.addAction(Actions.removeActor(scrollPane));
        }
        Table t = new Table();
        t.setHeight(437);
        t.defaults().expandX();
        Date d = new Date();

        // Any other failure while building rows ends the loop, and a pane is still built from the
        // rows added so far.
        try {
            for (MatchRecord m : matches) {
                // A record whose time fails to parse is printed and skipped, and the remaining
                // records still get rows.
                try {
                    // Time strings must hold a date, a 24-hour time with seconds, and a fraction
                    // of a second; the parsed Date feeds both the date column and the time column.
                    d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(m.getTime());
                    // indexOf(m) % 2 alternates 0 and 1 down the list, e.g. the third record gets
                    // 0; for equal records, indexOf gives the position of the first one.
                    RecordRow recordRow = new RecordRow(matches.indexOf(m) % 2, m.getRoomId(), Formatter.formatDate(d), Formatter.formatTime(d), m.getBetSide(), m.getResult(),
                            m.getBetAmount(), m.getRefund(), m.getWinAmount());
                    t.add(recordRow).width(1219).height(90).align(Align.top);
                    t.row();


                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        scrollPane = new ScrollPane(t, Assets.SkinHolder.skin);
        scrollPane.setZIndex(1);
        scrollPane.layout();
        // Starts the view at the top of the list.
        scrollPane.setScrollPercentY(0f);

        scrollPane.debug();
        scrollPane.setWidth(1219);
        scrollPane.setHeight(437);

        scrollTable.setWidth(1219);
        scrollTable.setHeight(437);
        scrollTable.setPosition(342, 228);

        // Emptying the holder first keeps only the new pane in it. Adding the already-attached
        // holder again moves it to the end of the child list.
        scrollTable.clearChildren();
        scrollTable.add(scrollPane).expand().align(Align.top);

        addActor(scrollTable);
        // Raised again because the holder was just added above it.
        shadowImage.toFront();
    }

    /**
     * Local pointer position at touch down, written by TouchFrontListener and read by
     * DragMoveListener on each drag.
     */
    float dragOffsetX;
    float dragOffsetY;
}
