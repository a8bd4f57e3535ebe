package dalrivio.coup.gamebaichamnet.effects;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SortButtonListener extends ClickListener {
  final GameScreen owner;

  SortButtonListener(GameScreen owner) {
    this.owner = owner;
  }
  
  @Override
  public void clicked(InputEvent event, final float x, final float y) {
    // Any click on the button calls sortCards; x and y are unused.
    this.owner.sortCards();
  }
}
