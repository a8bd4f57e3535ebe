package dalrivio.coup.gamebaichamnet.table2;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.model.table.RequestFactory;
import dalrivio.coup.gamebaichamnet.network.NetworkClient;

/**
 * On the second of the two first cards: the request names sourceIndex, the card shown, and the
 * move swaps the indices so sourceIndex goes first. It ends in STATE_WAIT_END.
 */
class MoveReverseClickListener extends ClickListener {
   final TableScreen owner;
   final int tomau;
   final int sourceIndex;

   MoveReverseClickListener(TableScreen owner, int tomau, int sourceIndex) {
      this.owner = owner;
      this.tomau = tomau;
      this.sourceIndex = sourceIndex;
   }

   public void clicked(InputEvent event, float x, float y) {
      NetworkClient.send(RequestFactory.buildRequest1104(GameState.currentUser.userId, GameState.currentTable.roomId, this.sourceIndex));
      this.owner.sendMove(false, false, Integer.valueOf(this.sourceIndex), Integer.valueOf(this.tomau));
      TableScreen.state = XitoState.STATE_WAIT_END;
   }
}
