package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class ThirdTabListener extends ClickListener {
  final QuestDialog screen;
  
  ThirdTabListener(QuestDialog parent) {
    this.screen = parent;
  }
  
  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    // Clicking the tab that is already selected does nothing, so its view is not rebuilt.
    if (this.screen.currentTab != 4) {
      this.screen.missionTab.setSelected(false);
      this.screen.achievementTab.setSelected(false);
      this.screen.heroTab.setSelected(false);
      this.screen.itemTab.setSelected(true);
      // Tab id 4 is this listener's view; old view actors are removed first so views do not
      // overlap.
      this.screen.currentTab = 4;
      this.screen.removeOtherActors();
      this.screen.buildItemView();
    } 
  }
}
