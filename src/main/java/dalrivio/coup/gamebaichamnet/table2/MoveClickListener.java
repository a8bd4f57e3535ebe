/*
 * Click handler for picking a card. It sends the server the request built by buildRequest1104 from
 * the current user, the current table's room and tomau. It then makes the owner's move with tomau
 * first and sourceIndex second. Finally it sets the static TableScreen.state to STATE_WAIT_END,
 * which every TableScreen reads.
 */
package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

class MoveClickListener extends ClickListener {
   final TableScreen owner;
   final int tomau;
   final int sourceIndex;

   MoveClickListener(TableScreen owner, int tomau, int sourceIndex) {
      this.owner = owner;
      this.tomau = tomau;
      this.sourceIndex = sourceIndex;
   }

   public void clicked(InputEvent event, float x, float y) {
      super.clicked(event, x, y);
      NetworkClient.send(RequestFactory.buildRequest1104(GameState.currentUser.userId, GameState.currentTable.roomId, this.tomau));
      this.owner.sendMove(false, false, Integer.valueOf(this.tomau), Integer.valueOf(this.sourceIndex));
      TableScreen.state = XitoState.STATE_WAIT_END;
   }
}
