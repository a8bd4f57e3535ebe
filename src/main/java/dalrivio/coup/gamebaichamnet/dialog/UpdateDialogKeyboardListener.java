/*
 * Attached to the UpdateDialog backdrop: clicking the backdrop hides the on-screen keyboard, after
 * ClickListener's own click handling runs.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class UpdateDialogKeyboardListener
  extends ClickListener
{
  final UpdateDialog updateDialog;
  
  UpdateDialogKeyboardListener(UpdateDialog updateDialog)
  {
    this.updateDialog = updateDialog;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    Gdx.input.setOnscreenKeyboardVisible(false);
  }
}
