package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Back from the rules text of the quest dialog to the tab it was opened from. The rules view took
 * the tabs away too (removeNonTabActors), so they are built again with the current tab's view.
 */
class BackButtonListener extends ClickListener {
  final QuestDialog screen;

  final Image target;

  BackButtonListener(QuestDialog parent, Image target) {
    this.screen = parent;
    this.target = target;
  }

  @Override
  public void clicked(InputEvent inputEvent, float x, float y) {
    super.clicked(inputEvent, x, y);
    this.target.setOrigin(x, y);
    this.target.addAction(Actions.sequence(Actions.scaleTo(0.95F, 0.95F, 0.05F), Actions.scaleTo(1.0F, 1.0F, 0.05F)));
    this.screen.removeNonTabActors();
    this.screen.setupTabs();
    // the exchange backdrop and prompt stay above the rebuilt view
    this.screen.window.addActor(this.screen.blackBackground);
    this.screen.window.addActor(this.screen.overlay);
  }
}
