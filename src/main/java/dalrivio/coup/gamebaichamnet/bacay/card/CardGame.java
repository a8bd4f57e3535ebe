package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;

import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.model.table.Player;

import java.util.Vector;

/**
 * Seat view of a Ba Cay table: seats 0-5, 0 being the own seat. The seat's ui.BetButtons row
 * reads seatPosition (seats 3-5 open their row to the right) and sends its bets with userId, the
 * seat's player.
 */
public class CardGame extends PlayerSeat {
	public Vector<BacayCard> cards = new Vector<BacayCard>();
	/**
	 * Number of x1..x5 steps already used in this hand; the ke row offers only the rest.
	 */
	int betLimit = 0;

	/**
	 * Empty seat that only invites a friend.
	 */
	public CardGame(int seatPosition, Stage stage) {
		super(seatPosition, stage);
	}

	public CardGame(long id, int seatPosition, String name, long coins, OrthographicCamera camera, Player p) {
		super(id, seatPosition, name, coins, camera, p);
	}

	public int getBetLimit() {
		return betLimit;
	}
}
