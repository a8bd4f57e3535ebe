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
    // Closes the notice first, then sends the stored lastActionTarget and lastActionData through
    // the game context.
    this.dialog.show(false, true, false);
    this.dialog.gameContext.sendAction(Menu.GameState.lastActionTarget, Menu.GameState.lastActionData);
  }
}
