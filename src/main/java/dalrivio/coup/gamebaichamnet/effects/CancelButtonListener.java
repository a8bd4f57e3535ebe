package dalrivio.coup.gamebaichamnet.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CancelButtonListener extends ClickListener {
  final GameScreen owner;

  CancelButtonListener(GameScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public void clicked(InputEvent event, final float x, final float y) {
    // Any click on the button calls cancelDeclare; the click position is unused.
    this.owner.cancelDeclare();
  }
}
