package dalrivio.coup.gamebaichamnet.dialog;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FourthTabListener extends ClickListener {
  final QuestDialog screen;
  
  FourthTabListener(QuestDialog parent) {
    this.screen = parent;
  }
  
  @Override
  public void clicked(InputEvent inputEvent, float x, float y) {
    // Unlike the other tab listeners there is no selected check, so the item view is rebuilt on
    // every click.
    super.clicked(inputEvent, x, y);
    this.screen.missionTab.setSelected(false);
    this.screen.achievementTab.setSelected(false);
    this.screen.heroTab.setSelected(false);
    this.screen.itemTab.setSelected(true);
    this.screen.currentTab = 4;
    this.screen.removeOtherActors();
    this.screen.buildItemView();
  }
}
