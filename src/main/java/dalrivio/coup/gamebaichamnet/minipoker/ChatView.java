package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.model.MatchRecord;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LoadingSpinner;
import dalrivio.coup.gamebaichamnet.util.Formatter;

// كلاس: panel top người thắng (a0 = 8), kéo thả được; cùng khung với LeaderboardPanel.
public class ChatView extends Group {
  private static ChatView instance = null;
  private LoadingSpinner spinner = new LoadingSpinner();
  private ScrollPane scrollPane;
  private Table scrollTable = new Table();
  private Image shadowImage;
  float dragX;
  float dragY;

  private ChatView() {
    addListener(new InputListener() {
      @Override
      public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        dragX = x;
        dragY = y;
        toFront();
        return false;
      }
    });
    addListener(new DragListener() {
      @Override
      public void drag(InputEvent event, float x, float y, int pointer) {
        moveBy(x - dragX, y - dragY);
      }
    });
    buildLayout();
  }

  public static ChatView getInstance() {
    if (instance == null) {
      instance = new ChatView();
    }
    return instance;
  }

  /**
   * Removal is queued as an action; the next getInstance() builds a fresh panel.
   */
  public static void close() {
    if (instance != null) {
      instance.addAction(Actions.removeActor());
    }
    instance = null;
  }

  private void buildLayout() {
    Image background = new Image(Assets.getDrawable("home-background-slide-tintuc"));
    background.setSize(1282.0f, 680.0f);
    background.setPosition(311.0f, 205.0f);
    addActor(background);
    Image glass = new Image(Assets.getDrawable("db-tx-glass"));
    glass.setScale(2.11f);
    glass.setPosition(316.0f, 538.0f);
    addActor(glass);
    Image tableBackground = new Image(Assets.getDrawable("db-tx-background-bxh"));
    tableBackground.setSize(1219.0f, 542.0f);
    tableBackground.setPosition(342.0f, 223.0f);
    addActor(tableBackground);
    Image closeButton = ButtonFactory.create("db-ic-close");
    closeButton.setPosition(1550.0f, 840.0f);
    closeButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        ChatManager.getInstance().showPanel(false, ChatView.getInstance());
      }
    });
    addActor(closeButton);
    Label title = new Label(Assets.getString("mini-xhtitle-top"), Assets.SkinHolder.skin, "avobold-font", new Color(-203993601));
    title.setSize(1224.0f, 85.0f);
    title.setAlignment(Align.center);
    title.setFontScale(1.3f);
    title.setPosition(339.0f, 774.0f);
    addActor(title);
    Image bar = new Image(Assets.getDrawable("db-tx-bar"));
    bar.setPosition(342.0f, 663.0f);
    addActor(bar);
    String[] headers = {"#", Assets.getString("txxh-tk"), Assets.getString("str-thang")};
    float[] columns = {342.0f, 542.0f, 1012.0f};
    float[] widths = {200.0f, 470.0f, 549.0f};
    for (int i = 0; i < headers.length; i++) {
      Label header = new Label(headers[i], Assets.SkinHolder.skin, "roboto-font", new Color(-506268929));
      header.setSize(widths[i], 34.0f);
      header.setAlignment(Align.center);
      header.setPosition(columns[i], 694.0f);
      addActor(header);
    }
    this.shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
    this.shadowImage.setSize(1272.0f, 82.0f);
    this.shadowImage.setTouchable(Touchable.disabled);
    this.shadowImage.setPosition(316.0f, 210.0f);
    addActor(this.shadowImage);
  }

  /**
   * Replaces the rows with the winners in server order (rank 1 first). A null vector keeps the
   * current list.
   */
  public void setRows(Vector<MatchRecord> records) {
    if (records == null)
      return;
    if (this.scrollPane != null)
      this.scrollPane.addAction(Actions.removeActor());
    Table table = new Table();
    table.defaults().expandX();
    int rank = 1;
    for (MatchRecord record : records) {
      Label rankLabel = new Label("" + rank++, Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
      Label nameLabel = new Label(record.getName(), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-1718768129));
      Label winLabel = new Label(Formatter.format(record.getWinAmount()), Assets.SkinHolder.skin, "roboto-lightfont", new Color(-34448641));
      rankLabel.setAlignment(Align.center);
      nameLabel.setAlignment(Align.center);
      winLabel.setAlignment(Align.center);
      table.add(rankLabel).width(200.0f).height(70.0f);
      table.add(nameLabel).width(470.0f).height(70.0f);
      table.add(winLabel).width(549.0f).height(70.0f);
      table.row();
    }
    this.scrollPane = new ScrollPane(table, Assets.SkinHolder.skin);
    this.scrollPane.setSize(1219.0f, 437.0f);
    this.scrollPane.layout();
    this.scrollPane.setScrollPercentY(0.0f);
    this.scrollTable.clearChildren();
    this.scrollTable.setSize(1219.0f, 437.0f);
    this.scrollTable.setPosition(342.0f, 228.0f);
    this.scrollTable.add(this.scrollPane).expand().align(Align.top);
    addActor(this.scrollTable);
    this.shadowImage.toFront();
    setChatVisible(false);
  }

  /**
   * Shows or hides the loading spinner while the list is requested.
   */
  public void setChatVisible(boolean loading) {
    this.spinner.setPosition(840.0f, 400.0f);
    addActor(this.spinner);
    this.spinner.setLoading(loading);
    this.spinner.setVisible(loading);
    this.spinner.toFront();
  }
}
