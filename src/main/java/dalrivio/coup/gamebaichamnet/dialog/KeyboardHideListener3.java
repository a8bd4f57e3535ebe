/*
 * Hides the on-screen keyboard whenever the actor it is attached to is clicked, after
 * ClickListener's own click handling runs.
 */
package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class KeyboardHideListener3
  extends ClickListener
{
  final ChatDialog chatDialog;
  
  KeyboardHideListener3(ChatDialog chatDialog)
  {
    this.chatDialog = chatDialog;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    Gdx.input.setOnscreenKeyboardVisible(false);
  }
}
