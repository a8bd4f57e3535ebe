package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Attached to the dimmer: a tap outside the notice only hides the on-screen keyboard and does not
 * close the dialog.
 */
class HideKeyboardListener2 extends ClickListener {
  final NoticeDialog dialog;
  
  HideKeyboardListener2(NoticeDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    Gdx.input.setOnscreenKeyboardVisible(false);
  }
}
