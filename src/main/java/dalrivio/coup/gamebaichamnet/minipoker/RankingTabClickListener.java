/*
 * Handles a click on ChatManager's ranking tab. It sends a buildRequest2046 request with the
 * session id, hides the tab's count and plays a short press animation. It then locks the tab for
 * one second and opens LeaderboardPanel in ChatManager's overlay with its spinner shown.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

// كلاس: xử lý click nút xếp hạng để mở LeaderboardPanel.
class RankingTabClickListener extends ClickListener {
  final ChatManager screen;

  RankingTabClickListener(ChatManager chatManager) {
    this.screen = chatManager;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    // Sent first, so the request goes out even if opening the panel below throws.
    NetworkClient.send(RequestFactory.buildRequest2046(this.screen.session.getId(), 12, 0));
    this.screen.rankingTab.showCount(false, 0);
    // Shrinks to 0.9 over 0.02 s and returns over 0.02 s, 0.04 s in all.
    this.screen.rankingTab.addAction(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.02f), Actions.scaleTo(1.0f, 1.0f, 0.02f)));
    // Touch stays off for one second, so further taps in that window send no more requests.
    this.screen.rankingTab.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0f), Actions.touchable(Touchable.enabled)));
    try {
      LeaderboardPanel.getInstance().setPosition(-2000.0f, 0.0f);
      this.screen.overlay.addActor(LeaderboardPanel.getInstance());
      this.screen.showPanel(true, LeaderboardPanel.getInstance());
      LeaderboardPanel.getInstance().setFreePanelVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    super.clicked(event, x, y);
  }
}
