/*
 * Click handler for the two-line dialog's close icon: it hides the controller's current window
 * through toggleMessage, fading it out over 0.3 s before removing it.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseButtonListener
  extends ClickListener
{
  final DialogController2 controller;
  
  CloseButtonListener(DialogController2 dialogController)
  {
    this.controller = dialogController;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    this.controller.toggleMessage("", false, true);
  }
}
