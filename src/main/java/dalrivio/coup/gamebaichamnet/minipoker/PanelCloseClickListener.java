/*
 * Handles clicks on the leaderboard's close button by calling ChatManager's showPanel with false
 * and the current LeaderboardPanel singleton rather than its stored field.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelCloseClickListener extends ClickListener {
  final LeaderboardPanel panel;

  PanelCloseClickListener(LeaderboardPanel leaderboardPanel) {
    this.panel = leaderboardPanel;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    ChatManager.getInstance().showPanel(false, LeaderboardPanel.getInstance());
  }
}
