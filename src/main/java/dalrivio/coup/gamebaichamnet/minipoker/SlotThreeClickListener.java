package dalrivio.coup.gamebaichamnet.minipoker;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

// كلاس: xử lý click nút ba và gửi yêu cầu lên server.
class SlotThreeClickListener extends ClickListener {
  final ChatManager screen;

  SlotThreeClickListener(ChatManager chatManager) {
    this.screen = chatManager;
  }

  @Override
  public void clicked(InputEvent event, float x, float y) {
    super.clicked(event, x, y);
    // Same press animation and 1 s tap lock as the other slot buttons.
    this.screen.slotThreeButton.setOrigin(65.0f, 30.0f);
    this.screen.slotThreeButton.addAction(Actions.parallel(Actions.scaleTo(0.9f, 0.9f, 0.05f), Actions.sequence(Actions.delay(0.05f), Actions.scaleTo(1.0f, 1.0f, 0.05f))));
    this.screen.slotThreeButton.addAction(Actions.sequence(Actions.touchable(Touchable.disabled), Actions.delay(1.0f), Actions.touchable(Touchable.enabled)));
    // currentGameId is set before sending, so it already holds 31, the value passed in the request.
    Menu.GameState.currentGameId = 31;
    // Unlike slots one and two, no panel is opened here.
    NetworkClient.send(RequestFactory.buildRequest2010(31));
  }
}
