/*
 * Handles the minigame's back button: it resets the shared game view, then opens a new home screen
 * and plays sound 0.
 */
package dalrivio.coup.gamebaichamnet.minigame;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.SoundManager;
import dalrivio.coup.gamebaichamnet.screens.HomeScreen;

class BackClickListener extends ClickListener {
   final MinigameScreen owner;

   BackClickListener(MinigameScreen screen) {
      this.owner = screen;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      // The view is one shared instance that the next minigame screen uses again.
      MiniGameView.getInstance().reset();
      this.owner.game.changeScreen(new HomeScreen(this.owner.game));
      SoundManager.play(0);
   }
}
