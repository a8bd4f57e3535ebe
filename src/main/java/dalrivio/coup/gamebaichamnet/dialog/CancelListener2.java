package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu;

class CancelListener2 extends ClickListener {
  final NoticeDialog dialog;
  
  CancelListener2(NoticeDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y) {
    // Closes the notice first, then sends the session info's optionCode to its optionTarget number
    // through the game context's SMS hook.
    this.dialog.show(false, true, false);
    this.dialog.gameContext.sendSms(Menu.GameState.optionTarget, Menu.GameState.optionCode);
  }
}
