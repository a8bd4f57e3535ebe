package dalrivio.coup.gamebaichamnet.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PassButtonListener extends ClickListener {
  final GameScreen owner;

  PassButtonListener(GameScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public void clicked(InputEvent event, final float x, final float y) {
    // Any click on the button calls passTurn; x and y are unused.
    this.owner.passTurn();
  }
}
