/*
 * Drag handler that moves LeaderboardPanel with the pointer and raises it and
 * BaseGameScreen.bubble to the front on each step.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.utils.Align;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class PanelDragListener extends DragListener {
  final LeaderboardPanel panel;

  PanelDragListener(LeaderboardPanel leaderboardPanel) {
    this.panel = leaderboardPanel;
  }

  @Override
  public void drag(InputEvent event, float x, float y, int pointer) {
    this.panel.setOrigin(Align.center);
    // Example: touch-down at (100, 50) and pointer now at local (130, 40) gives moveBy(30, -10).
    // The move brings the pointer back to (100, 50) locally, so each step measures from the same
    // stored point.
    this.panel.moveBy(x - this.panel.dragX, y - this.panel.dragY);
    BaseGameScreen.bubble.toFront();
    this.panel.toFront();
  }
}
