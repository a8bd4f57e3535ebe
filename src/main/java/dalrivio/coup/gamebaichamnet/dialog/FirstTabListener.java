package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstTabListener extends ClickListener {
  final QuestDialog screen;
  
  FirstTabListener(QuestDialog parent) {
    this.screen = parent;
  }
  
  @Override
  public void clicked(InputEvent inputEvent, float x, float y) {
    super.clicked(inputEvent, x, y);
    // Clicking the tab that is already selected does nothing, so its view is not rebuilt.
    if (this.screen.currentTab != 2) {
      this.screen.missionTab.setSelected(false);
      this.screen.achievementTab.setSelected(true);
      this.screen.heroTab.setSelected(false);
      this.screen.itemTab.setSelected(false);
      // Tab id 2 is this listener's view; the old view actors are removed before the new ones are
      // built so they do not stack.
      this.screen.currentTab = 2;
      this.screen.removeOtherActors();
      this.screen.buildSimpleView();
    } 
  }
}
