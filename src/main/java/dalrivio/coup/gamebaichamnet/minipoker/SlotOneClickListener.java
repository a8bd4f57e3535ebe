/*
 * Handles clicks on ChatManager's first slot button. It plays a press pulse, locks the button for
 * a second and opens ChatView in the overlay. It then sends a buildRequest2046 request with the
 * session id, 8 and 0.
 */
package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

// كلاس: xử lý click nút một để mở ChatView và gửi yêu cầu lên server.
class SlotOneClickListener extends ClickListener {
  final ChatManager screen;

  SlotOneClickListener(ChatManager chatManager) {
    this.screen = chatManager;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    // Pivot at (65, 30) so the pulse scales around that point rather than the bottom-left corner.
    this.screen.slotOneButton.setOrigin(65.0f, 30.0f);
    // Both branches start together: scaling down takes 0.05 s, and the sequence waits 0.05 s then
    // scales back over 0.05 s, 0.1 s in all.
    this.screen.slotOneButton.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
    this.screen.slotOneButton.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0f), Actions.touchable(Touchable.enabled)));
    try {
      // Starts at x -2000, left of the laid-out area, before it is added and passed to showPanel.
      ChatView.getInstance().setPosition(-2000.0f, 0.0f);
      this.screen.overlay.addActor(ChatView.getInstance());
      this.screen.showPanel(true, ChatView.getInstance());
      ChatView.getInstance().setChatVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Outside the try, so the request is sent even when opening ChatView fails.
    NetworkClient.send(RequestFactory.buildRequest2046(this.screen.session.getId(), 8, 0));
  }
}
