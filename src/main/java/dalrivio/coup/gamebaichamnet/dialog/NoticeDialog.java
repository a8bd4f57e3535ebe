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
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;

public class NoticeDialog {
  public Window window;
  
  private StatusIcon2 dimmer;
  
  private Image background;
  
  private LabeledButton okButton;
  
  private LabeledButton cancelButton;
  
  private Label titleLabel;
  
  private Label messageLabel;
  
  private boolean showing = false;
  
  private Stage mainStage;
  
  MainGame gameContext;
  
  BaseGameScreen panelHost;
  
  private Stage overlayStage;
  
  public NoticeDialog(Stage mainStage, Stage overlayStage, MainGame gameContext, BaseGameScreen panelHost) {
    this.mainStage = mainStage;
    this.gameContext = gameContext;
    this.panelHost = panelHost;
    this.overlayStage = overlayStage;
  }
  
  /**
   * Marks the notice as shown and builds a new window and dimmer each call. isConfirm is handed to
   * the OK button as its isDone flag.
   */
  public Window createWindow(boolean isConfirm) {
    this.window = new Window("", Assets.SkinHolder.skin);
    Menu.GameState.cashPanelShown = true;
    this.dimmer = new StatusIcon2();
    this.dimmer.setPosition(-300.0F, -100.0F);
    this.dimmer.addListener(new HideKeyboardListener2(this));
    this.mainStage.addActor(this.dimmer);
    this.window.setWidth(1920.0F);
    this.window.setHeight(1080.0F);
    this.window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.background));
    this.background = new Image(Assets.getDrawable("db-pp-xn1"));
    this.background.setWidth(832.0F);
    this.background.setHeight(372.0F);
    // Centers the 832x372 panel on Screen2: x = width/2 - 416, y = height/2 - 186.
    this.background.setPosition(Screen2.width / 2.0F - this.background.getWidth() / 2.0F, Screen2.height / 2.0F - this.background.getHeight() / 2.0F);
    this.window.addActor(this.background);
    Image glassEffect = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
    glassEffect.setScale(1.3313F);
    glassEffect.setPosition(560.0F, 495.0F);
    this.window.addActor(glassEffect);
    this.titleLabel = new Label("TH\u00d4NG B\u00c1O", Assets.SkinHolder.skin, "roboto-font", new Color(-153201153));
    this.titleLabel.setFontScale(1.5F);
    this.titleLabel.setWidth(777.0F);
    this.titleLabel.setHeight(62.0F);
    this.titleLabel.setAlignment(Align.center);
    // The title is centered horizontally on Screen2 at a fixed height of 640.
    this.titleLabel.setPosition(Screen2.width / 2.0F - this.titleLabel.getWidth() / 2.0F, 640.0F);
    this.window.addActor(this.titleLabel);
    this.messageLabel = new Label(Menu.GameState.extraText, Assets.SkinHolder.skin, "roboto-font", new Color(-624494849));
    this.messageLabel.setFontScale(1.0F);
    this.messageLabel.setWidth(777.0F);
    this.messageLabel.setHeight(195.0F);
    // The message wraps inside 777x195, so long notices grow in lines rather than width.
    this.messageLabel.setWrap(true);
    this.messageLabel.setAlignment(Align.center);
    this.messageLabel.setPosition(570.0F, 446.0F);
    this.window.addActor(this.messageLabel);
    this.okButton = new LabeledButton(Assets.getString("wdp-ds"), "db-btn-2", 1.3F, -1);
    this.okButton.addListener(new OkListener(this, isConfirm));
    this.okButton.setScale(0.7F);
    this.okButton.setPosition(1005.0F, 385.0F);
    this.window.addActor(this.okButton);
    this.cancelButton = new LabeledButton(Assets.getString("wdp-kh"), "db-btn-1", 1.3F, -1);
    this.cancelButton.addListener(new CancelListener2(this));
    this.cancelButton.setPosition(708.0F, 385.0F);
    this.cancelButton.setScale(0.7F);
    this.window.addActor(this.cancelButton);
    return this.window;
  }
  
  public void show(boolean visible, boolean animate, boolean isDone) {
    // The showing flag follows the request even when no window opens because the message is empty.
    setShowing(visible);
    // Drop leftover dimmers and any open windows first
    for (Actor actor : this.mainStage.getActors()) {
      if (actor instanceof StatusIcon2) {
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
      // Only open when there is a message to show
      if (Menu.GameState.extraText != null && !Menu.GameState.extraText.equals("")) {
        this.window = createWindow(isDone);
        this.window.setVisible(true);
        this.overlayStage.addActor(this.window);
        float duration = animate ? 0.2F : 0.0F;
        Touchable touchState = visible ? Touchable.enabled : Touchable.disabled;
        Interpolation interp = Interpolation.swingOut;
        // The origin is the center of the 1920x1080 window, so the 0.8 to 1.0 scale grows from the
        // middle. animate false snaps it in.
        this.window.setOrigin(960.0F, 540.0F);
        this.window.setScale(0.8F);
        ScaleToAction scaleAction = Actions.scaleTo(1.0F, 1.0F, duration, interp);
        this.window.addAction(Actions.sequence(Actions.touchable(touchState), scaleAction));
      } 
    } else {
      hide();
    } 
  }
  
  /**
   * Safe to call with no window open. Anything thrown while clearing is printed and not passed on.
   */
  public void hide() {
    try {
      if (this.window != null) {
        this.window.clear();
        this.window.clearChildren();
        this.window.clearActions();
        this.window = null;
      } 
      System.gc();
    } catch (Exception e) {
      e.printStackTrace();
    } 
  }
  
  public boolean getShowing() {
    return this.showing;
  }
  
  public void setShowing(boolean newShowingState) {
    this.showing = newShowingState;
  }
}
