/*
 * Handles clicks on ChatManager's second slot button. It plays the same 0.1 s press pulse and
 * locks the button for one second. It then opens HistoryPanel in the overlay with its board shown
 * and sends a buildRequest2046 request with the session id, 7 and 0.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

// كلاس: xử lý click nút hai để mở HistoryPanel và gửi yêu cầu lên server.
class SlotTwoClickListener extends ClickListener {
  final ChatManager screen;

  SlotTwoClickListener(ChatManager chatManager) {
    this.screen = chatManager;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    this.screen.slotTwoButton.setOrigin(65.0f, 30.0f);
    this.screen.slotTwoButton.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
    // Touch stays off for one second, so repeated taps cannot open the panel or send the request
    // again in that window.
    this.screen.slotTwoButton.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0f), Actions.touchable(Touchable.enabled)));
    try {
      // Placed at x -2000, left of the laid-out area, before it is added to the overlay and handed
      // to showPanel.
      HistoryPanel.getInstance().setPosition(-2000.0f, 0.0f);
      this.screen.overlay.addActor(HistoryPanel.getInstance());
      this.screen.showPanel(true, HistoryPanel.getInstance());
      HistoryPanel.getInstance().setBoardVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Sent after the try, so a failure while showing HistoryPanel does not stop the request.
    NetworkClient.send(RequestFactory.buildRequest2046(this.screen.session.getId(), 7, 0));
  }
}
