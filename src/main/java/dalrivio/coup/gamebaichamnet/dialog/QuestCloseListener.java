package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * The close button of the quest dialog.
 */
class QuestCloseListener extends ClickListener {
  final QuestDialog screen;

  QuestCloseListener(QuestDialog parent) {
    this.screen = parent;
  }

  @Override
  public void clicked(InputEvent inputEvent, float x, float y) {
    super.clicked(inputEvent, x, y);
    this.screen.toggleWindow(false, true);
  }
}
