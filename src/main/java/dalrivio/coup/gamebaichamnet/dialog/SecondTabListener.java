package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondTabListener extends ClickListener {
  final QuestDialog screen;
  
  SecondTabListener(QuestDialog parent) {
    this.screen = parent;
  }
  
  @Override
  public void clicked(InputEvent inputEvent, float x, float y) {
    super.clicked(inputEvent, x, y);
    // Clicking the tab that is already selected does nothing, so its view is not rebuilt.
    if (this.screen.currentTab != 3) {
      this.screen.missionTab.setSelected(false);
      this.screen.achievementTab.setSelected(false);
      this.screen.heroTab.setSelected(true);
      this.screen.itemTab.setSelected(false);
      // Tab id 3 is this listener's view; old view actors are removed first so views do not
      // overlap.
      this.screen.currentTab = 3;
      this.screen.removeOtherActors();
      this.screen.buildHeroView();
    } 
  }
}
