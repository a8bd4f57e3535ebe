package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Tab 1 of the quest dialog: the daily missions.
 */
class MissionTabListener extends ClickListener {
  final QuestDialog screen;

  MissionTabListener(QuestDialog parent) {
    this.screen = parent;
  }

  @Override
  public void clicked(InputEvent inputEvent, float x, float y) {
    super.clicked(inputEvent, x, y);
    if (this.screen.currentTab != 1) {
      this.screen.missionTab.setSelected(true);
      this.screen.achievementTab.setSelected(false);
      this.screen.heroTab.setSelected(false);
      this.screen.itemTab.setSelected(false);
      this.screen.currentTab = 1;
      this.screen.removeOtherActors();
      this.screen.buildMissionView();
    }
  }
}
