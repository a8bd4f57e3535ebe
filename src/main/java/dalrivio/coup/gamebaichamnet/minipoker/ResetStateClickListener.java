/*
 * Handles a click by hiding ChatManager's two panels, copying the toggle's enabled flag into
 * pending and setting state to STATE_DONOTHING. It then sends a buildRequest2046 request, hides
 * the panel and schedules ReopenPanelRunnable.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

// كلاس: ẩn hai panel, đặt lại trạng thái và gửi yêu cầu lên server.
class ResetStateClickListener extends ClickListener {
  final ChatManager screen;

  ResetStateClickListener(ChatManager chatManager) {
    this.screen = chatManager;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    this.screen.hideActor(this.screen.firstPanel);
    this.screen.hideActor(this.screen.secondPanel);
    this.screen.autoPlayToggle.setPending(this.screen.autoPlayToggle.getEnabled());
    this.screen.state = GameState.STATE_DONOTHING;
    NetworkClient.send(RequestFactory.buildRequest2046(this.screen.session.getId(), 1, 0));
    this.screen.setPanelVisible(false);
    // The two-second delay runs among statusActor's actions, so it advances only while that actor
    // is acted. The panel then reappears unless state has become STATE_ROTATE in the meantime.
    this.screen.statusActor.addAction(Actions.sequence(Actions.delay(2.0f), Actions.run(new ReopenPanelRunnable(this))));
  }
}
