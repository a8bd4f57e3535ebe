/*
 * Shows the ranking list as one on-screen dialog at a time, kept in a static instance. getInstance
 * builds it lazily, dismiss queues its removal and clears the instance, and setRecords swaps in a
 * new scrolling list of RankRow entries. The touch and drag listeners share the dragOffsetX/Y
 * fields so the dialog can be dragged, and the close button ends up in dismiss. All positions are
 * absolute pixel coordinates within the dialog group.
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
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;

import java.util.Iterator;
import java.util.Vector;

public class LeaderboardDialog extends Group {
    /**
     * The one live dialog; it is null before the first getInstance and again after dismiss.
     */
    private static LeaderboardDialog instance = null;
    private Image closeButton;
    private Label column1Label;
    private Label column2Label;
    private Label column3Label;
    /**
     * Grab point in the dialog's coordinates, written by DialogTouchListener on touch-down and
     * read by DialogDragListener on each drag.
     */
    float dragOffsetX;
    float dragOffsetY;
    private Image headerBar;
    private Image lineBar1;
    private Image lineBar2;
    private ScrollPane listPane;
    private Table listTable = new Table();
    private Image shadowImage;

    /**
     * Builds the dialog on first use; later calls return the same object until dismiss clears it.
     */
    public static LeaderboardDialog getInstance() {
        if (instance == null) {
            instance = new LeaderboardDialog();
        }
        return instance;
    }

    /**
     * Private, so instances come only from getInstance; the listeners are attached to the whole
     * group, so a touch anywhere on it can start a drag.
     */
    private LeaderboardDialog() {
        addListener(new DialogTouchListener(this));
        addListener(new DialogDragListener(this));
        buildLayout();
    }

    /**
     * The removal runs as an action on the dialog's next act, while the instance is cleared at
     * once, so a getInstance call in between builds a fresh dialog while the old one is still on
     * stage for that frame.
     */
    public static void dismiss() {
        if (instance != null) {
            instance.addAction(Actions.removeActor());
        }
        instance = null;
    }

    /**
     * Adds the static parts in draw order: the background, the glass and the ranking background,
     * then the close button, the title and the column headers, and the shadow last so it covers
     * the bottom edge.
     */
    public void buildLayout() {
        Image backgroundImage = new Image(Assets.getDrawable("home-background-slide-tintuc"));
        backgroundImage.setWidth(1282.0f);
        backgroundImage.setHeight(680.0f);
        backgroundImage.setPosition(311.0f, 205.0f);
        addActor(backgroundImage);
        Image glassImage = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
        // The glass is scaled by 2.11 instead of being given a width, so its size follows the
        // drawable's own size.
        glassImage.setScale(2.11f);
        glassImage.setPosition(316.0f, 538.0f);
        addActor(glassImage);
        Image rankBackgroundImage = new Image(Assets.getDrawable("db-tx-background-bxh"));
        rankBackgroundImage.setWidth(1219.0f);
        rankBackgroundImage.setHeight(542.0f);
        rankBackgroundImage.setPosition(342.0f, 223.0f);
        addActor(rankBackgroundImage);
        this.closeButton = ButtonFactory.create("db-ic-close");
        // The close listener calls the static dismiss, so it closes whichever dialog is currently
        // the instance.
        this.closeButton.addListener(new DialogCloseListener(this));
        Label titleLabel = new Label(Assets.getString("mini-xhtitle-tx"), Assets.SkinHolder.skin, "avobold-font", new Color(-203993601));
        titleLabel.setWidth(1224.0f);
        titleLabel.setHeight(85.0f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setFontScale(1.3f);
        titleLabel.setPosition(339.0f, 774.0f);
        // The header bar starts at x 342, the same left edge as the ranking background, and the
        // two line bars at 562 and 1047 divide it into the three column headings.
        this.headerBar = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar"));
        this.lineBar1 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        this.lineBar2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
        this.column1Label = new Label(Assets.getString("txxh-h"), Assets.SkinHolder.skin, "roboto-font", new Color(-506268929));
        this.column2Label = new Label(Assets.getString("txxh-tk"), Assets.SkinHolder.skin, "roboto-font", new Color(-506268929));
        this.column3Label = new Label(Assets.getString("txxh-ct"), Assets.SkinHolder.skin, "roboto-font", new Color(-506268929));
        // This places the close button near the top right: the background spans x 311 to 1593 and
        // y 205 to 885.
        this.closeButton.setPosition(1550.0f, 840.0f);
        this.headerBar.setPosition(342.0f, 663.0f);
        this.lineBar1.setPosition(562.0f, 670.0f);
        this.lineBar2.setPosition(1047.0f, 670.0f);
        this.column1Label.setPosition(365.0f, 694.0f);
        this.column2Label.setPosition(633.0f, 694.0f);
        this.column3Label.setPosition(1114.0f, 694.0f);
        this.column1Label.setWidth(174.0f);
        this.column2Label.setWidth(350.0f);
        this.column3Label.setWidth(403.0f);
        this.column1Label.setHeight(34.0f);
        this.column2Label.setHeight(34.0f);
        this.column3Label.setHeight(34.0f);
        this.column1Label.setAlignment(Align.center);
        this.column2Label.setAlignment(Align.center);
        this.column3Label.setAlignment(Align.center);
        addActor(this.closeButton);
        addActor(titleLabel);
        addActor(this.headerBar);
        addActor(this.lineBar1);
        addActor(this.lineBar2);
        addActor(this.column1Label);
        addActor(this.column2Label);
        addActor(this.column3Label);
        // The shadow lies over the bottom strip of the list area.
        this.shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
        this.shadowImage.setWidth(1272.0f);
        this.shadowImage.setHeight(82.0f);
        // Touch is disabled so the shadow does not block touches meant for the list beneath it.
        this.shadowImage.setTouchable(Touchable.disabled);
        this.shadowImage.setPosition(316.0f, 210.0f);
        addActor(this.shadowImage);
    }

    /**
     * Replaces the list: the old pane and its cell are removed and a new one is built from vector.
     * Row parity alternates 0, 1, 0 by position.
     */
    public void setRecords(Vector<MatchRecord> vector) {
        // The old pane's removal is queued as an action; the new pane is not placed until
        // listTable is cleared below.
        if (this.listPane != null) {
            this.listPane.addAction(Actions.removeActor());
        }
        // Its height matches the 437-pixel pane, and expandX lets each 1219-pixel row take the
        // full width.
        Table scrollTable = new Table();
        scrollTable.setHeight(437.0f);
        scrollTable.defaults().expandX();
        try {
            // A null vector or any exception while building a row stops the loop and prints the
            // trace; the pane is still built from the rows added so far.
            Iterator<MatchRecord> it = vector.iterator();
            while (it.hasNext()) {
                MatchRecord match = it.next();
                // indexOf returns the first equal entry, so an entry equal to an earlier one
                // repeats that earlier position.
                scrollTable.add(new RankRow(vector.indexOf(match) % 2, vector.indexOf(match), match.getAmount(), match.getName())).width(1219.0f).height(90.0f).align(Align.top);
                scrollTable.row();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pane is scrolled to the top before it is sized and placed.
        this.listPane = new ScrollPane(scrollTable, Assets.SkinHolder.skin);
        this.listPane.setZIndex(1);
        this.listPane.layout();
        this.listPane.setScrollPercentY(0.0f);
        this.listPane.setWidth(1219.0f);
        this.listPane.setHeight(437.0f);
        // Clearing listTable drops the previous pane's cell, so only the new pane sits in it,
        // placed 5 pixels above the ranking background's bottom at 223.
        this.listTable.clearChildren();
        this.listTable.setWidth(1219.0f);
        this.listTable.setHeight(437.0f);
        this.listTable.setPosition(342.0f, 228.0f);
        this.listTable.add(this.listPane).expand().align(Align.top);
        addActor(this.listTable);
        // listTable was just added above the shadow, so the shadow is raised again to stay on top
        // of the list.
        this.shadowImage.toFront();
    }
}
