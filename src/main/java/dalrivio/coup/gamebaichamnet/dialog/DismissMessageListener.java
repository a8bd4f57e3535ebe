/*
 * Confirm-button handler for message dialogs: a click fades out and removes the controller's
 * current window through toggleMessage. It passes its stored message, which is used only if no
 * window exists yet.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissMessageListener
  extends ClickListener
{
  final DialogController2 controller;
  final String message;
  
  DismissMessageListener(DialogController2 dialogController, String message)
  {
    this.controller = dialogController;
    this.message = message;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    this.controller.toggleMessage(this.message, false, true);
  }
}
