package dalrivio.coup.gamebaichamnet.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ReadyButtonListener extends ClickListener {
  final GameScreen owner;

  ReadyButtonListener(GameScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public void clicked(InputEvent event, final float x, final float y) {
    // Any click on the button calls setReady; the click position is unused.
    this.owner.setReady();
  }
}
