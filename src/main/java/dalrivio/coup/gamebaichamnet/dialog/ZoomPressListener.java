package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

class ZoomPressListener extends ClickListener {
  final QuestDialog screen;
  
  final Image target;
  
  ZoomPressListener(QuestDialog parent, Image target) {
    this.screen = parent;
    this.target = target;
  }
  
  @Override
  public void clicked(InputEvent inputEvent, float x, float y) {
    super.clicked(inputEvent, x, y);
    // Align.right, so the press shrinks toward the right edge: 95% and back over 0.05
    // s + 0.05 s.
    this.target.setOrigin(Align.right);
    this.target.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
    // Only non-tab actors are removed, so the tab row stays while the message view is built.
    this.screen.removeNonTabActors();
    this.screen.buildMessageView();
  }
}
