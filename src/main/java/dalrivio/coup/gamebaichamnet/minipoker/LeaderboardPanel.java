/*
 * Builds a draggable, single-instance leaderboard window from scene2d actors. getInstance creates
 * it lazily, and buildLayout places fixed background, title, header and divider actors.
 * populateRows swaps in a scrollable table of RecordRow rows built from MatchRecord data.
 * PanelTouchDownListener stores the touch point in dragX/dragY, PanelDragListener moves the panel
 * by the offset from that point, and PanelCloseClickListener hides it through ChatManager. dismiss
 * drops the current panel and clears the singleton, so the next getInstance builds a fresh one.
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

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.util.Formatter;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;

// كلاس: panel bảng xếp hạng, kéo thả được.
public class LeaderboardPanel extends Group {
  /**
   * Null until the first getInstance call, and null again after dismiss.
   */
  private static LeaderboardPanel instance = null;
  private Image closeButton;
  private Image barImage;
  private Image dividerA;
  private Image dividerB;
  private Image dividerC;
  private Image dividerD;
  private Image shadowImage;
  /**
   * Touch-down point in the panel's own coordinates, written on touch-down and read on every drag
   * step.
   */
  float dragX;
  float dragY;
  private ScrollPane scrollPane;
  private Label headerLabel1;
  private Label headerLabel2;
  private Label headerLabel3;
  private Label headerLabel4;
  private Label headerLabel5;
  private LoadingSpinner freePanel;
  /**
   * Fixed 1219 × 437 holder whose only child is the current scroll pane; it is reused across
   * populateRows calls.
   */
  private Table scrollTable = new Table();
  public boolean expanded = false;

  private LeaderboardPanel() {
    addListener(new PanelTouchDownListener(this));
    addListener(new PanelDragListener(this));
    buildLayout();
  }

  public static LeaderboardPanel getInstance() {
    if (instance == null) {
      instance = new LeaderboardPanel();
    }
    return instance;
  }

  public static void dismiss() {
    if (instance != null) {
      // The removal happens when the panel's actions next run, but instance is cleared at once. A
      // getInstance call in between therefore gets a new panel while the old one is still
      // attached.
      instance.addAction(Actions.removeActor());
    }
    instance = null;
  }

  /**
   * Actors draw in the order they are added: the three backgrounds first, then controls and
   * headers, and the shadow last so it draws over all of them.
   */
  public void buildLayout() {
    this.freePanel = new LoadingSpinner();
    Image image = new Image(Assets.getDrawable("home-background-slide-tintuc"));
    image.setWidth(1282.0f);
    image.setHeight(680.0f);
    image.setPosition(311.0f, 205.0f);
    addActor(image);
    Image image2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
    image2.setScale(2.11f);
    image2.setPosition(316.0f, 538.0f);
    addActor(image2);
    Image image3 = new Image(Assets.getDrawable("db-tx-background-bxh"));
    image3.setWidth(1219.0f);
    image3.setHeight(542.0f);
    image3.setPosition(342.0f, 223.0f);
    addActor(image3);
    this.closeButton = ButtonFactory.create("db-ic-close");
    this.closeButton.addListener(new PanelCloseClickListener(this));
    Label label = new Label(Assets.getString("mini-xhtitle-vd"), Assets.SkinHolder.skin, "avobold-font", new Color(-203993601));
    label.setWidth(1224.0f);
    label.setHeight(85.0f);
    label.setAlignment(Align.center);
    label.setFontScale(1.3f);
    label.setPosition(339.0f, 774.0f);
    this.barImage = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar"));
    this.dividerA = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    this.dividerB = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    this.dividerC = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    this.dividerD = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    this.headerLabel1 = new Label(Assets.getString("str-tg"), Assets.SkinHolder.skin, "roboto-font", new Color(-506268929));
    this.headerLabel2 = new Label(Assets.getString("txxh-tk"), Assets.SkinHolder.skin, "roboto-font", new Color(-506268929));
    this.headerLabel3 = new Label(Assets.getString("pk-ls-ac-mc"), Assets.SkinHolder.skin, "roboto-font", new Color(-506268929));
    this.headerLabel4 = new Label(Assets.getString("txxh-ct"), Assets.SkinHolder.skin, "roboto-font", new Color(-506268929));
    this.headerLabel5 = new Label(Assets.getString("txxh-l"), Assets.SkinHolder.skin, "roboto-font", new Color(-506268929));
    this.closeButton.setPosition(1550.0f, 840.0f);
    this.barImage.setPosition(342.0f, 663.0f);
    this.dividerA.setPosition(542.0f, 670.0f);
    this.dividerB.setPosition(1012.0f, 670.0f);
    this.dividerC.setPosition(842.0f, 670.0f);
    this.dividerD.setPosition(1305.0f, 670.0f);
    this.headerLabel1.setPosition(355.0f, 694.0f);
    this.headerLabel2.setPosition(500.0f, 694.0f);
    this.headerLabel3.setPosition(860.0f, 694.0f);
    this.headerLabel4.setPosition(960.0f, 694.0f);
    this.headerLabel5.setPosition(1400.0f, 694.0f);
    // Only headers 1, 2 and 4 get a fixed box with centered text. Headers 3 and 5 keep the size
    // the Label constructor gives them.
    this.headerLabel1.setWidth(174.0f);
    this.headerLabel2.setWidth(350.0f);
    this.headerLabel4.setWidth(403.0f);
    this.headerLabel1.setHeight(34.0f);
    this.headerLabel2.setHeight(34.0f);
    this.headerLabel4.setHeight(34.0f);
    this.headerLabel1.setAlignment(Align.center);
    this.headerLabel2.setAlignment(Align.center);
    this.headerLabel4.setAlignment(Align.center);
    addActor(this.closeButton);
    addActor(this.barImage);
    addActor(label);
    addActor(this.dividerA);
    addActor(this.dividerB);
    addActor(this.dividerC);
    addActor(this.dividerD);
    addActor(this.headerLabel1);
    addActor(this.headerLabel2);
    addActor(this.headerLabel4);
    addActor(this.headerLabel3);
    addActor(this.headerLabel5);
    this.shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
    this.shadowImage.setWidth(1272.0f);
    this.shadowImage.setHeight(82.0f);
    // Not touchable, so taps on the lowest rows pass through to the scroll pane even though the
    // shadow is drawn on top.
    this.shadowImage.setTouchable(Touchable.disabled);
    this.shadowImage.setPosition(316.0f, 210.0f);
    addActor(this.shadowImage);
  }

  /**
   * A null vector returns with no change and keeps any rows already shown; an empty vector
   * replaces them with an empty table. Each call builds a new table and ScrollPane instead of
   * updating the old ones.
   */
  public void populateRows(Vector<MatchRecord> vector) {
    if (vector != null) {
      if (this.scrollPane != null) {
        // Queues the previous pane for removal; the clearChildren call below also takes it out of
        // the holder.
        this.scrollPane.addAction(Actions.removeActor());
      }
      Table table = new Table();
      // At 90 per row, four rows (360) fit inside 437, and a fifth (450) already needs scrolling.
      table.setHeight(437.0f);
      table.defaults().expandX();
      for (MatchRecord next : vector) {
        // Each record fills a 1219 × 90 cell, aligned to its top.
        // Under the headers: name the time, userName the account, startTime the bet, endTime the win.
        table.add(new RecordRow(next.getName(), Formatter.format(next.getStartTime()), Formatter.format(next.getEndTime()), next.getUserName(), next.getType())).width(1219.0f).height(90.0f).align(Align.top);
        // Each record gets its own row, so records stack downward in vector order.
        table.row();
      }
      this.scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
      this.scrollPane.setZIndex(1);
      this.scrollPane.layout();
      this.scrollPane.setScrollPercentY(0.0f);
      this.scrollPane.setWidth(1219.0f);
      this.scrollPane.setHeight(437.0f);
      this.scrollTable.setWidth(1219.0f);
      this.scrollTable.setHeight(437.0f);
      // With a height of 437, the holder's top edge sits at y 665 (228 + 437), next to the header
      // bar placed at y 663.
      this.scrollTable.setPosition(342.0f, 228.0f);
      this.scrollTable.clearChildren();
      this.scrollTable.add(this.scrollPane).expand().align(Align.top);
      addActor(this.scrollTable);
      // The holder was just added after the shadow, so this moves the shadow back above the rows.
      this.shadowImage.toFront();
    }
  }

  /**
   * Attaches the spinner at (840, 400) to the current singleton, which may differ from this panel.
   * If the singleton is null, the spinner stays detached but its loading and visible flags still
   * follow the argument.
   */
  public void setFreePanelVisible(boolean freePanelVisible) {
    this.freePanel.setPosition(840.0f, 400.0f);
    if (instance != null) {
      instance.addActor(this.freePanel);
    }
    this.freePanel.setLoading(freePanelVisible);
    this.freePanel.setVisible(freePanelVisible);
    this.freePanel.toFront();
  }
}
