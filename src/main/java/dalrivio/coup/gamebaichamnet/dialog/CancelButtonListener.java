/*
 * Click handler for the confirm dialog's Cancel button: it fades out and removes the controller's
 * current window over 0.3 s through toggleMessage, passing an empty message.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelButtonListener
  extends ClickListener
{
  final DialogController2 controller;
  
  CancelButtonListener(DialogController2 dialogController)
  {
    this.controller = dialogController;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    this.controller.toggleMessage("", false, true);
  }
}
