/*
 * Builds and shows modal dialog windows on a dialog stage: a lazily built message box, a confirm
 * box wired to a caller's callback, and a two-line notice. Each builder returns a 1920×1080 window
 * holding a background panel, labels and buttons. The show paths first clear Window actors from
 * the root stage, and the confirm and two-line paths also clear StatusIcon2 actors from the dialog
 * stage; they then add the window and animate it in. The single window field is shared:
 * toggleMessage reuses it, while showConfirm and showTwoLine replace it, so the cancel and close
 * listeners' toggleMessage(…, false, …) hides whichever dialog was shown last.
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
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.Screen2;
import dalrivio.coup.gamebaichamnet.ui.ButtonFactory;
import dalrivio.coup.gamebaichamnet.ui.LabeledButton;
import dalrivio.coup.gamebaichamnet.ui.StatusIcon2;

public class DialogController2
{
  /**
   * The dialog last built or shown here. toggleMessage builds it only when null, showConfirm and
   * showTwoLine overwrite it, and every hide path acts on it, so the hide branches of showConfirm
   * and showTwoLine need it non-null.
   */
  private Window window;
  /**
   * Stage searched for Window actors to clear; the confirm path also adds its StatusIcon2 overlay
   * here.
   */
  private Stage rootStage;
  /**
   * Stage that holds the dialog windows themselves.
   */
  private Stage dialogStage;
  
  public DialogController2(Stage rootStage, Stage dialogStage)
  {
    this.rootStage = rootStage;
    this.dialogStage = dialogStage;
  }
  
  private Window buildConfirmDialog(String message, ClickListener callback)
  {
    Window window = new Window("", Assets.SkinHolder.skin);
    
    window.setWidth(1920.0F);
    window.setHeight(1080.0F);
    
    window.setBackground(new 
      TextureRegionDrawable(Assets.SkinHolder.textures.dimOverlay));
    
    window.pack();
    // Centering uses the size left after pack(). For example, if Screen2.width equals the window
    // width, x comes out as 0.
    window.setPosition((Screen2.width - window.getWidth()) / 2.0F, (Screen2.height - window.getHeight()) / 2.0F);
    

    Image background = new Image(Assets.getDrawable("db-pp-xn1"));
    background.setWidth(832.0F);
    background.setHeight(370.0F);
    // Centers the 832×370 panel. On a 1920×1080 screen that gives x = 960 − 416 = 544 and y = 540
    // − 185 = 355.
    background.setPosition(Screen2.width / 2.0F - background.getWidth() / 2.0F, Screen2.height / 2.0F - background.getHeight() / 2.0F);
    window.addActor(background);
    

    Image icon = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
    // Reuses the panel's centering term, so the icon sits 23 units right of the panel's left edge
    // whatever the screen width.
    icon.setPosition(Screen2.width / 2.0F - background
      .getWidth() / 2.0F + 23.0F, 490.0F);
    icon.setScale(1.33F);
    window.addActor(icon);
    

    Label label = new Label(message, Assets.SkinHolder.skin, "roboto-font", new Color(-978001665));
    label.setAlignment(Align.center);
    // Subtracting half the label width centers the text on x = 960, the middle of the 1920-wide
    // window.
    label.setPosition(960.0F - label.getWidth() / 2.0F, 510.0F + label.getHeight() / 2.0F);
    window.addActor(label);
    



    LabeledButton btnConfirm = new LabeledButton("ĐỒNG Ý", "db-btn-1", 1.1F, -1);
    
    btnConfirm.setScale(0.75F);
    // The caller's callback is the only listener on this button, so the dialog stays up unless
    // that callback hides it.
    btnConfirm.addListener(callback);
    btnConfirm.setPosition(663.0F, 420.0F);
    window.addActor(btnConfirm);
    

    LabeledButton btnExit = new LabeledButton("HỦY", "db-btn-2", 1.1F, -1);
    
    btnExit.setScale(0.75F);
    btnExit.setPosition(1005.0F, 420.0F);
    // Cancel always goes back through toggleMessage, which fades out this controller's current
    // window.
    btnExit.addListener(new CancelButtonListener(this));
    window.addActor(btnExit);
    
    return window;
  }
  
  private Window buildTwoLineDialog(String line1, String line2, ClickListener callback, boolean showCloseButton)
  {
    Window window = new Window("", Assets.SkinHolder.skin);
    
    window.setWidth(1920.0F);
    window.setHeight(1080.0F);
    // Uses the dark overlay rather than the dim overlay of the confirm dialog.
    window.setBackground(new 
      TextureRegionDrawable(Assets.SkinHolder.textures.darkOverlay));
    
    Image background = new Image(Assets.getDrawable("db-pp-xn1"));
    background.setWidth(800.0F);
    background.setHeight(310.0F);
    // Centers the 800×310 panel. On a 1920×1080 screen that gives x = 960 − 400 = 560 and y = 540
    // − 155 = 385.
    background.setPosition(Screen2.width / 2.0F - background.getWidth() / 2.0F, Screen2.height / 2.0F - background.getHeight() / 2.0F);
    window.addActor(background);
    

    Image icon = new Image(Assets.SkinHolder.skin.getDrawable("db-tx-glass"));
    icon.setScale(1.26F);
    icon.setPosition(585.0F, 470.0F);
    window.addActor(icon);
    
    // The close icon is added only when the flag is false
    if (!showCloseButton)
    {
      Image ic_close = ButtonFactory.createImage("db-ic-close");
      // Clicking the close icon hides the controller's current window through toggleMessage, the
      // same path Cancel takes.
      ic_close.addListener(new CloseButtonListener(this));
      ic_close.setScale(0.9F);
      ic_close.setPosition(1290.0F, 640.0F);
      window.addActor(ic_close);
    }
    
    Label label1 = new Label(line1, Assets.SkinHolder.skin, "helvet-font", new Color(-472907777));
    label1.setAlignment(Align.center);
    label1.setWidth(595.0F);
    label1.setHeight(114.0F);
    // Both labels are 595 wide from x = 673, so centered text falls within 673–1268. The first
    // line sits 42 units above the second.
    label1.setPosition(673.0F, 552.0F);
    window.addActor(label1);
    
    Label label = new Label(line2, Assets.SkinHolder.skin, "roboto-font", new Color(-472907777));
    label.setAlignment(Align.center);
    label.setWidth(595.0F);
    label.setHeight(114.0F);
    label.setPosition(673.0F, 510.0F);
    window.addActor(label);
    
    // The caption comes from a string-table key, and the caller's callback is the button's only
    // listener.
    LabeledButton confirmBtn = new LabeledButton(Assets.getString("str-knl"), "db-btn-5", 0.95F, -1);
    
    confirmBtn.addListener(callback);
    confirmBtn.setPosition(850.0F, 430.0F);
    window.addActor(confirmBtn);
    
    window.setWidth(1920.0F);
    window.setHeight(1080.0F);
    window.pack();
    
    // Centers the window using the size that pack() left, as in the confirm builder.
    window.setPosition((Screen2.width - window.getWidth()) / 2.0F, (Screen2.height - window.getHeight()) / 2.0F);
    
    return window;
  }
  
  /**
   * This controller builds the layout, and the dismiss and cancel listeners target it, so closing
   * acts on this controller's window.
   */
  private Window buildMessageDialog(String message)
  {
    // Both buttons of a message dialog therefore only hide it: confirm passes the message, and
    // cancel passes an empty string.
    return this.buildConfirmDialog(message, new DismissMessageListener(this, message));
  }
  
  /**
   * With show true, clears every Window from the root stage, attaches the shared window to the
   * dialog stage at alpha 0 and fades it in. With show false, fades the window out and removes it
   * from its parent. animated chooses between 0.3 s and an instant change.
   */
  public void toggleMessage(String message, boolean show, boolean animated)
  {
    // message is used only when no window exists yet. Later calls reuse the existing window,
    // whatever text they pass.
    if (this.window == null) {
      this.window = buildMessageDialog(message);
    }
    if (show)
    {
      // Iterates a copied array so that removing actors does not disturb the loop.
      for (Actor a : this.rootStage.getActors().toArray(Actor.class)) {
        if ((a instanceof Window))
        {
          a.addAction(Actions.removeActor(a));
          a.remove();
        }
      }
      // Starting at alpha 0 makes the fade run from invisible up to 1, even when the window is
      // reattached after an earlier fade-out.
      this.window.getColor().a = 0.0F;
      this.dialogStage.addActor(this.window);
      // show is true in this branch, so alpha is 1 and the window becomes touchable before the
      // fade starts; clicks therefore register during the fade.
      float alpha = show ? 1.0F : 0.0F;
      float duration = animated ? 0.3F : 0.0F;
      Touchable touchable = show ? Touchable.enabled : Touchable.disabled;
      this.window.addAction(Actions.sequence(
        Actions.touchable(touchable), Actions
        .alpha(alpha, duration)));
    }
    else
    {
      float alpha = !show ? 0.0F : 1.0F;
      float duration = !animated ? 0.0F : 0.3F;
      // Walks the live array. The loop only hides StatusIcon2 actors, drops them from the dialog
      // stage's array by identity and queues a fade followed by removal.
      for (Actor a : this.rootStage.getActors()) {
        if ((a instanceof StatusIcon2))
        {
          a.setVisible(false);
          this.dialogStage.getActors().removeValue(a, true);
          a.addAction(Actions.sequence(Actions.alpha(alpha, 
            duration), Actions.removeActor(a)));
        }
      }
      Touchable touchable = show ? Touchable.enabled 
        : Touchable.disabled;
      // Touchable is disabled first so the fading window ignores clicks. removeActor() then
      // detaches it, but the field keeps the reference for the next show.
      this.window.addAction(Actions.sequence(Actions.touchable(touchable), 
        Actions.alpha(alpha, duration), Actions
        .removeActor()));
    }
  }
  
  /**
   * Showing clears Windows from the root stage and StatusIcon2 actors from the dialog stage, adds
   * a new StatusIcon2 at (−300, −100) to the root stage, then builds and pops in a confirm dialog
   * wired to callback. Hiding acts on the current window.
   */
  public void showConfirm(String message, ClickListener callback, boolean show, boolean animated)
  {
    if (show)
    {
      for (Actor a : this.rootStage.getActors().toArray(Actor.class)) {
        if ((a instanceof Window))
        {
          a.addAction(Actions.removeActor(a));
          a.remove();
        }
      }
      for (Actor a : this.dialogStage.getActors().toArray(Actor.class)) {
        if ((a instanceof StatusIcon2))
        {
          a.setVisible(false);
          a.remove();
        }
      }
      StatusIcon2 overlay = new StatusIcon2();
      overlay.setPosition(-300.0F, -100.0F);
      this.rootStage.addActor(overlay);
      
      // A new window is built on every show, so each call gets its own message and callback.
      this.window = buildConfirmDialog(message, callback);
      this.dialogStage.addActor(this.window);
      float duration = animated ? 0.2F : 0.0F;
      Touchable touchable = show ? Touchable.enabled : Touchable.disabled;
      Interpolation.SwingOut interpolation = Interpolation.swingOut;
      // 960, 540 is the center of the 1920×1080 window, so the pop-in grows from 0.8 to 1 around
      // the middle. swingOut overshoots slightly before settling; the animation takes 0.2 s, or
      // happens at once when not animated.
      this.window.setOrigin(960.0F, 540.0F);
      this.window.setScale(0.8F);
      ScaleToAction scale = 
        Actions.scaleTo(1.0F, 1.0F, duration, interpolation);
      this.window.addAction(Actions.sequence(
        Actions.touchable(touchable), scale));
    }
    else
    {
      // Hiding removes StatusIcon2 actors from both stages at once. The window is then disabled
      // and faded to alpha 0 with no removeActor step, so it stays attached to the dialog stage.
      float alpha = !show ? 0.0F : 1.0F;
      float duration = !animated ? 0.0F : 0.3F;
      for (Actor a : this.rootStage.getActors().toArray(Actor.class)) {
        if ((a instanceof StatusIcon2))
        {
          a.setVisible(false);
          a.remove();
          a.addAction(Actions.sequence(Actions.alpha(alpha, 
            duration), Actions.removeActor(a)));
        }
      }
      for (Actor a : this.dialogStage.getActors().toArray(Actor.class)) {
        if ((a instanceof StatusIcon2))
        {
          a.setVisible(false);
          a.remove();
          a.addAction(Actions.sequence(Actions.alpha(alpha, 
            duration), Actions.removeActor(a)));
        }
      }
      Touchable touchable = show ? Touchable.enabled 
        : Touchable.disabled;
      this.window.addAction(Actions.sequence(Actions.touchable(touchable), 
        Actions.alpha(alpha, duration)));
    }
  }
  
  /**
   * Follows the same flow as showConfirm but builds the two-line dialog and adds no StatusIcon2
   * overlay. showCloseButton is passed straight to the builder.
   */
  public void showTwoLine(String line1, String line2, ClickListener callback, boolean show, boolean animated, boolean showCloseButton)
  {
    if (show)
    {
      for (Actor a : this.rootStage.getActors().toArray(Actor.class)) {
        if ((a instanceof Window))
        {
          a.remove();
          a.addAction(Actions.removeActor(a));
        }
      }
      for (Actor a : this.dialogStage.getActors().toArray(Actor.class)) {
        if ((a instanceof StatusIcon2))
        {
          a.setVisible(false);
          a.remove();
        }
      }
      this.window = buildTwoLineDialog(line1, line2, callback, showCloseButton);
      
      this.dialogStage.addActor(this.window);
      float duration = animated ? 0.2F : 0.0F;
      Touchable touchable = show ? Touchable.enabled : Touchable.disabled;
      Interpolation.SwingOut interpolation = Interpolation.swingOut;
      this.window.setOrigin(960.0F, 540.0F);
      this.window.setScale(0.8F);
      ScaleToAction scale = 
        Actions.scaleTo(1.0F, 1.0F, duration, interpolation);
      this.window.addAction(Actions.sequence(
        Actions.touchable(touchable), scale));
    }
    else
    {
      float alpha = !show ? 0.0F : 1.0F;
      float duration = !animated ? 0.0F : 0.3F;
      // Hiding here touches StatusIcon2 actors on the dialog stage only.
      for (Actor a : this.dialogStage.getActors().toArray(Actor.class)) {
        if ((a instanceof StatusIcon2))
        {
          a.setVisible(false);
          a.remove();
          a.addAction(Actions.sequence(Actions.alpha(alpha, 
            duration), Actions.removeActor(a)));
        }
      }
      Touchable touchable = show ? Touchable.enabled 
        : Touchable.disabled;
      // removeActor(this.window) binds the window current at this call. If a later show replaces
      // the field during the fade, the old window is still the one removed.
      this.window.addAction(Actions.sequence(Actions.touchable(touchable), 
        Actions.alpha(alpha, duration), Actions
        .removeActor(this.window)));
    }
  }
}
