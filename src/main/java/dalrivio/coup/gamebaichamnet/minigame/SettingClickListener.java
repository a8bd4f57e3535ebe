/*
 * Opens the settings panel on click, through the menu panel that show creates, with both showPanel
 * flags set to true.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SettingClickListener extends ClickListener {
   final MinigameScreen owner;

   SettingClickListener(MinigameScreen screen) {
      this.owner = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      this.owner.menuPanel.showPanel(true, true);
   }
}
