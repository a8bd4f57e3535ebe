/*
 * Records where a touch lands on LeaderboardPanel so PanelDragListener can measure drag offsets,
 * then raises the panel and, after it, the bubble.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import dalrivio.coup.gamebaichamnet.screens.BaseGameScreen;

class PanelTouchDownListener extends InputListener {
  final LeaderboardPanel panel;

  PanelTouchDownListener(LeaderboardPanel leaderboardPanel) {
    this.panel = leaderboardPanel;
  }

  @Override
  public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
    this.panel.dragX = x;
    this.panel.dragY = y;
    this.panel.toFront();
    BaseGameScreen.bubble.toFront();
    // InputListener's default touchDown returns false, so this listener receives no later drag or
    // up events; PanelDragListener handles those.
    return super.touchDown(event, x, y, pointer, button);
  }
}
