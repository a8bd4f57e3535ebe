package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.model.RankingEntry;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.PlayerRecordRow;
import dalrivio.coup.gamebaichamnet.ui.SelectableItem;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.TableBackground;

public class RankingDialog {
  public Window window;
  
  private Image shadowImage;
  
  private StatusIcon2 dimmer;
  
  private Table listTable = new Table();
  
  private Stage mainStage;
  
  private MainGame gameContext;
  
  BaseGameScreen panelHost;
  
  private Stage overlayStage;
  
  public RankingDialog(Stage mainStage, Stage overlayStage, MainGame gameContext, BaseGameScreen panelHost) {
    this.mainStage = mainStage;
    this.gameContext = gameContext;
    this.panelHost = panelHost;
    this.overlayStage = overlayStage;
  }
  
  /**
   * Builds a fresh 1920x1080 window on every call and adds a new dimmer to the main stage.
   * setRankingList needs this to run first because it uses window and shadowImage.
   */
  public Window createWindow(int style) {
    this.window = new Window("", Assets.SkinHolder.skin);
    this.dimmer = new StatusIcon2();
    // The dimmer goes on the main stage, while the window itself goes on the overlay stage in
    // show.
    this.dimmer.setPosition(-300.0F, -100.0F);
    this.dimmer.addListener(new HideKeyboardListener3(this));
    this.mainStage.addActor(this.dimmer);
    this.window.setWidth(1920.0F);
    this.window.setHeight(1080.0F);
    this.window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.background));
    // Only style 1 gets the selectable item that opens the top-up dialog; any other value leaves it out.
    if (style == 1) {
      SelectableItem item = new SelectableItem(new LabeledButton(false, Assets.getString("btn-nc")), new LabeledButton(true, Assets.getString("btn-nc")), 
          true);
      item.setSelected(true);
      item.getPrimaryButton().setPosition(5.0F, 0.0F);
      item.setPosition(120.0F, 699.0F);
      this.window.addActor(item);
      item.addListener(new OpenSettingsListener(this));
    } 
    TableBackground background = new TableBackground(4);
    background.setPosition(199.0F, 38.0F);
    this.window.addActor(background);
    Label windowTitle = new Label(Assets.getString("wddl-dsdl"), Assets.SkinHolder.skin, "avobold-font", new Color(-170110209));
    windowTitle.setFontScale(1.7F);
    windowTitle.setWidth(570.0F);
    windowTitle.setHeight(70.0F);
    windowTitle.setAlignment(Align.center);
    windowTitle.setPosition(680.0F, 785.0F);
    this.window.addActor(windowTitle);
    Image closeButton = ButtonFactory.createButton("db-ic-close");
    closeButton.addListener(new OpenDialogClick(this));
    closeButton.setPosition(1670.0F, 850.0F);
    this.window.addActor(closeButton);
    Image listBackground = new Image(Assets.getDrawable("db-tx-background-bxh"));
    listBackground.setWidth(1379.0F);
    listBackground.setHeight(660.0F);
    listBackground.setPosition(282.0F, 85.0F);
    this.window.addActor(listBackground);
    Image topBar = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-bar"));
    topBar.setWidth(1379.0F);
    topBar.setPosition(282.0F, 645.0F);
    this.window.addActor(topBar);
    // Column separators of the header bar
    Image lineBar1 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    Image lineBar2 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    Image lineBar3 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    Image lineBar4 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    Image lineBar5 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    Image lineBar6 = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-line-bar"));
    // Separators sit on the column edges used by the header labels below: 282+87=369, 570+240=810,
    // 810+261=1071, 1071+263=1334.
    lineBar1.setPosition(369.0F, 650.0F);
    lineBar2.setPosition(570.0F, 650.0F);
    lineBar3.setPosition(810.0F, 650.0F);
    lineBar4.setPosition(1071.0F, 650.0F);
    lineBar5.setPosition(1334.0F, 650.0F);
    lineBar6.setPosition(1473.0F, 650.0F);
    this.window.addActor(lineBar1);
    this.window.addActor(lineBar2);
    this.window.addActor(lineBar3);
    this.window.addActor(lineBar4);
    this.window.addActor(lineBar5);
    this.window.addActor(lineBar6);
    Label rankLabel = new Label(Assets.getString("str-stt"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
    Label playerNameLabel = new Label(Assets.getString("wddl-dl"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
    Label levelLabel = new Label(Assets.getString("wddl-nn"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
    Label phoneLabel = new Label(Assets.getString("wddl-sdt"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
    Label pointsLabel = new Label(Assets.getString("wddl-dc"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
    Label moneyLabel = new Label(Assets.getString("wddl-tt"), Assets.SkinHolder.skin, "roboto-font", new Color(-708253185));
    rankLabel.setAlignment(Align.center);
    playerNameLabel.setAlignment(Align.center);
    levelLabel.setAlignment(Align.center);
    phoneLabel.setAlignment(Align.center);
    pointsLabel.setAlignment(Align.center);
    moneyLabel.setAlignment(Align.center);
    rankLabel.setHeight(50.0F);
    playerNameLabel.setHeight(50.0F);
    levelLabel.setHeight(50.0F);
    phoneLabel.setHeight(50.0F);
    pointsLabel.setHeight(50.0F);
    moneyLabel.setHeight(50.0F);
    rankLabel.setWidth(87.0F);
    playerNameLabel.setWidth(200.0F);
    levelLabel.setWidth(240.0F);
    phoneLabel.setWidth(261.0F);
    pointsLabel.setWidth(263.0F);
    moneyLabel.setWidth(188.0F);
    // Each label spans from one separator to the next. Money ends at 1473+188=1661, which is
    // 282+1379, the right edge of the list background.
    rankLabel.setPosition(282.0F, 670.0F);
    playerNameLabel.setPosition(369.0F, 670.0F);
    levelLabel.setPosition(570.0F, 670.0F);
    phoneLabel.setPosition(810.0F, 670.0F);
    pointsLabel.setPosition(1071.0F, 670.0F);
    moneyLabel.setPosition(1473.0F, 670.0F);
    this.window.addActor(rankLabel);
    this.window.addActor(playerNameLabel);
    this.window.addActor(levelLabel);
    this.window.addActor(phoneLabel);
    this.window.addActor(pointsLabel);
    this.window.addActor(moneyLabel);
    Image moneyIcon = new Image(Assets.SkinHolder.skin.getDrawable("db-icon-per"));
    moneyIcon.setPosition(1390.0F, 680.0F);
    this.window.addActor(moneyIcon);
    // The shadow must stay above the list table. setRankingList brings it back to the front after
    // re-adding the list.
    this.shadowImage = new Image(Assets.getDrawable("db-tx-shadow"));
    this.shadowImage.setWidth(1462.0F);
    this.shadowImage.setPosition(240.0F, 80.0F);
    this.window.addActor(this.shadowImage);
    return this.window;
  }
  
  /**
   * Rank is the position in the vector plus one. A null entry gets no row, but still uses up its
   * rank number and leaves its playerNames slot unchanged.
   */
  public void setRankingList(Vector<RankingEntry> rankings) {
    Table contentTable = new Table();
    contentTable.padBottom(150.0F);
    int index = 0;
    for (RankingEntry entry : rankings) {
      if (entry != null) {
        // Rows are 92 high in a 564 high list, so about six rows are visible before scrolling.
        contentTable.add(new PlayerRecordRow(this.gameContext, index + 1, entry.getId(), entry.getName(), entry.getScore(), entry.getCoins(), entry.getLevel())).width(1379.0F).height(92.0F).align(Align.top);
        contentTable.row();
        // Remember the player's name at its rank position
        Menu.GameState.playerNames[index] = entry.getName();
      } 
      index++;
    } 
    ScrollPane scrollPane = new ScrollPane(contentTable, Assets.SkinHolder.skin);
    // The same listTable is reused: it is cleared and re-added, so repeated calls replace the list
    // instead of stacking it.
    this.listTable.clear();
    this.listTable.setPosition(282.0F, 80.0F);
    this.listTable.setWidth(1379.0F);
    this.listTable.setHeight(564.0F);
    this.listTable.add(scrollPane).expand().align(Align.top);
    this.window.addActor(this.listTable);
    this.shadowImage.toFront();
  }
  
  /**
   * Any earlier dimmer and overlay window is dropped before a new one is built, so only one dialog
   * window is on the overlay stage at a time.
   */
  public void show(boolean visible, boolean animate, int style) {
    // Drop leftover dimmers and any open windows first
    for (Actor actor : this.mainStage.getActors()) {
      if (actor instanceof StatusIcon2) {
        // Dimmers are hidden at once and removed by an action on the stage's next act, rather than
        // inside this loop.
        actor.setVisible(false);
        actor.addAction(Actions.removeActor(actor));
      } 
    } 
    for (Actor actor : this.overlayStage.getActors().toArray(Actor.class)) {
      if (actor instanceof Window) {
        actor.remove();
      } 
    } 
    if (visible) {
      this
        
        .window = createWindow(style);
      setPanelVisible(true);
      this.window.setVisible(true);
      this.overlayStage.addActor(this.window);
      float duration = animate ? 0.2F : 0.0F;
      // Inside this branch visible is true, so the window is made touchable before the scale
      // starts.
      Touchable touchState = visible ? Touchable.enabled : Touchable.disabled;
      Interpolation interp = Interpolation.swingOut;
      // The origin is the center of the 1920x1080 window, so the 0.8 to 1.0 scale grows from the
      // middle. With animate false the duration is 0 and it snaps to full size.
      this.window.setOrigin(960.0F, 540.0F);
      this.window.setScale(0.8F);
      ScaleToAction scaleAction = Actions.scaleTo(1.0F, 1.0F, duration, interp);
      this.window.addAction(Actions.sequence(Actions.touchable(touchState), scaleAction));
    } else {
      hide();
    } 
  }
  
  /**
   * Assumes createWindow has run; window is set to null afterwards.
   */
  public void hide() {
    this.window.clear();
    this.window.clearChildren();
    this.window.clearActions();
    this.window = null;
    System.gc();
  }
  
  /**
   * The status panel is re-parented into the window only while one exists. Its active and visible
   * state is set either way.
   */
  public void setPanelVisible(boolean show) {
    this.panelHost.statusPanel.setPosition(840.0F, 350.0F);
    if (this.window != null)
      this.window.addActor(this.panelHost.statusPanel); 
    this.panelHost.statusPanel.setLoading(show);
    this.panelHost.statusPanel.setVisible(show);
    this.panelHost.statusPanel.toFront();
  }
}
