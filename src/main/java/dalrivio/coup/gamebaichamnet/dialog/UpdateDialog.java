/*
 * Shows an update notice: a full-screen dimmed window holding a panel, banner, title, logo, three
 * checked text lines and a button that opens the update link. buildWindow builds that window and
 * also adds a StatusIcon2 backdrop to the root stage; clicking the backdrop hides the on-screen
 * keyboard. toggle first clears StatusIcon2 actors from the root stage and Window actors from the
 * dialog stage, then either builds and pops in a new window or calls dismiss. The window field is
 * replaced on every show and set to null by dismiss.
 */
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
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;

public class UpdateDialog
{
  /**
   * Set by buildWindow and null after dismiss; dismiss needs it non-null.
   */
  private Window window;
  /**
   * Backdrop placed on the root stage under the window. toggle hides and removes backdrops by
   * type, not through this field.
   */
  private StatusIcon2 backdrop;
  private Label titleLabel;
  private Label line1Label;
  private Label line2Label;
  private Label line3Label;
  private Stage rootStage;
  private Stage dialogStage;
  
  public UpdateDialog(Stage rootStage, Stage dialogStage, MainGame game, BaseGameScreen screen)
  {
    this.rootStage = rootStage;
    this.dialogStage = dialogStage;
  }
  
  /**
   * Each call creates a new window and adds another backdrop to the root stage; toggle removes
   * backdrops from earlier builds before calling it.
   */
  public Window buildWindow()
  {
    this.window = new Window("", Assets.SkinHolder.skin);
    
    this.backdrop = new StatusIcon2();
    this.backdrop.setPosition(-300.0F, -100.0F);
    this.backdrop.addListener(new UpdateDialogKeyboardListener(this));
    this.rootStage.addActor(this.backdrop);
    
    this.window.setWidth(1920.0F);
    this.window.setHeight(1080.0F);
    this.window.setBackground(new TextureRegionDrawable(Assets.SkinHolder.textures.dimOverlay));
    
    Image background = new Image(Assets.getDrawable("db-pp-xn1"));
    background.setPosition(481.0F, 320.0F);
    background.setWidth(1052.0F);
    background.setHeight(422.0F);
    this.window.addActor(background);
    
    Image upperBanner = new Image(Assets.SkinHolder.skin
      .getDrawable("home-bongguong-listtin"));
    upperBanner.setScale(1.24F);
    upperBanner.setPosition(500.0F, 486.0F);
    this.window.addActor(upperBanner);
    
    // The title and the three lines take their text from string-table keys. The check icons sit at
    // x = 780 and their lines at x = 825, stepping down 50 units from y = 580.
    this.titleLabel = new Label(Assets.getString("wdcn-tt"), 
      Assets.SkinHolder.skin, "roboto-font", new Color(-4637953));
    this.titleLabel.setFontScale(1.35F);
    this.titleLabel.setPosition(775.0F, 650.0F);
    this.window.addActor(this.titleLabel);
    
    Image logo = new Image(Assets.SkinHolder.skin.getDrawable("update-logo"));
    logo.setScale(2.4F);
    logo.setPosition(532.0F, 482.0F);
    this.window.addActor(logo);
    
    Image icon = new Image(Assets.SkinHolder.skin.getDrawable("db-bc-check"));
    icon.setPosition(780.0F, 580.0F);
    this.window.addActor(icon);
    
    this.line1Label = new Label(Assets.getString("wdcn-cn1"), 
      Assets.SkinHolder.skin, "roboto-font", new Color(-472907777));
    this.line1Label.setPosition(825.0F, 580.0F);
    this.window.addActor(this.line1Label);
    
    icon = new Image(Assets.SkinHolder.skin.getDrawable("db-bc-check"));
    icon.setPosition(780.0F, 530.0F);
    this.window.addActor(icon);
    
    this.line2Label = new Label(Assets.getString("wdcn-cn2"), 
      Assets.SkinHolder.skin, "roboto-font", new Color(-472907777));
    this.line2Label.setPosition(825.0F, 530.0F);
    this.window.addActor(this.line2Label);
    
    icon = new Image(Assets.SkinHolder.skin.getDrawable("db-bc-check"));
    icon.setPosition(780.0F, 480.0F);
    this.window.addActor(icon);
    
    this.line3Label = new Label(Assets.getString("wdcn-cn3"), 
      Assets.SkinHolder.skin, "roboto-font", new Color(-472907777));
    this.line3Label.setPosition(825.0F, 480.0F);
    this.window.addActor(this.line3Label);
    
    LabeledButton updateBtn = new LabeledButton(Assets.getString("wdcn-btn"), 
      "db-btn-10", 1.1F, -1);
    // The only button opens the update link, and the window has no close control, so hiding goes
    // through toggle(false, …) or dismiss.
    updateBtn.addListener(new OpenUpdateUrlListener(this));
    updateBtn.setPosition(880.0F, 370.0F);
    this.window.addActor(updateBtn);
    
    this.window.addActor(updateBtn);
    
    return this.window;
  }
  
  public void toggle(boolean show, boolean animated)
  {
    // Walks the live actor array but only queues removal actions, so the backdrops leave the root
    // stage when those actions run.
    for (Actor a : this.rootStage.getActors()) {
      if ((a instanceof StatusIcon2))
      {
        a.setVisible(false);
        a.addAction(Actions.removeActor(a));
      }
    }
    // Windows are removed from the dialog stage at once, iterating over a copy of the array.
    for (Actor a : this.dialogStage.getActors().toArray(Actor.class)) {
      if ((a instanceof Window)) {
        a.remove();
      }
    }
    if (show)
    {
      // The build comes after the clearing, so the new backdrop and window are not caught by the
      // loops above.
      this.window = buildWindow();
      this.window.setVisible(true);
      this.dialogStage.addActor(this.window);
      float duration = animated ? 0.2F : 0.0F;
      Touchable touchable = show ? Touchable.enabled : Touchable.disabled;
      Interpolation.SwingOut interpolation = Interpolation.swingOut;
      // 960, 540 is the center of the 1920×1080 window. Scaling from 0.8 to 1 with swingOut gives
      // a 0.2 s pop-in, or none when not animated.
      this.window.setOrigin(960.0F, 540.0F);
      this.window.setScale(0.8F);
      ScaleToAction scale = 
        Actions.scaleTo(1.0F, 1.0F, duration, interpolation);
      this.window.addAction(Actions.sequence(
        Actions.touchable(touchable), scale));
    }
    else
    {
      // The window was already taken off the dialog stage above, so dismiss only empties it and
      // drops the reference.
      dismiss();
    }
  }
  
  /**
   * Clears the window's children and pending actions, drops the reference, then asks the JVM to
   * run garbage collection. A later show builds a fresh window.
   */
  public void dismiss()
  {
    this.window.clear();
    this.window.clearChildren();
    this.window.clearActions();
    this.window = null;
    System.gc();
  }
}
