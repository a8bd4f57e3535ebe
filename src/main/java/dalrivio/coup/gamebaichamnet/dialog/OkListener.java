package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class OkListener extends ClickListener {
  final NoticeDialog dialog;
  
  final boolean isDone;
  
  OkListener(NoticeDialog dialog, boolean isDone) {
    this.dialog = dialog;
    this.isDone = isDone;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y) {
    // The notice is closed before the game panel opens; the game panel opens only for windows
    // built with isConfirm true.
    this.dialog.show(false, true, false);
    if (this.isDone)
      this.dialog.panelHost.showGamePanel(true, true); 
  }
}
