package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A tap on the dimmed area behind the quest dialog hides the on-screen keyboard.
 */
class DimmerClickListener extends ClickListener {
  final QuestDialog screen;

  DimmerClickListener(QuestDialog parent) {
    this.screen = parent;
  }

  @Override
  public void clicked(InputEvent inputEvent, float x, float y) {
    super.clicked(inputEvent, x, y);
    Gdx.input.setOnscreenKeyboardVisible(false);
  }
}
