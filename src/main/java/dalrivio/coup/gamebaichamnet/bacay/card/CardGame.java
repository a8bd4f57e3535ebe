package dalrivio.coup.gamebaichamnet.bacay.card;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import dalrivio.coup.gamebaichamnet.Assets;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.model.table.Player;
import dalrivio.coup.gamebaichamnet.ui.BetButtons;

import java.util.Vector;

/**
 * Seat view of a Ba Cay table: seats 0-5, 0 being the own seat. The seat's ui.BetButtons row
 * reads seatPosition (seats 3-5 open their row to the right) and sends its bets with userId, the
 * seat's player.
 */
public class CardGame extends PlayerSeat {
	public Vector<BacayCard> cards = new Vector<BacayCard>();
	/**
	 * The bet panel of the running phase: đặt (2) or kê (5) on the own seat, biên (3) with the
	 * others; null between hands.
	 */
	public BetButtons bets;
	/**
	 * Number of x1..x5 steps already used in this hand; the ke row offers only the rest.
	 */
	int betLimit = 0;
	private Label pointsLabel;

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

	/**
	 * Puts the bet panel of a mode on the seat over the last one, with its button showing: 2 đặt,
	 * 3 biên, 5 kê. The x1..x5 row opens away from the table's edge.
	 */
	public void setBetMode(int mode) {
		clearBets();
		bets = new BetButtons(this, mode);
		bets.setPosition(seatPosition >= 3 ? 190 : -80, 110);
		if (mode == 2) {
			bets.playButton.setVisible(true);
		} else if (mode == 3) {
			bets.changeButton.setVisible(true);
		} else {
			bets.showButton.setVisible(betLimit < 5);
		}
		addActor(bets);
	}

	public void clearBets() {
		if (bets != null) {
			bets.remove();
			bets = null;
		}
	}

	/** The points of the hand under the name, for the result. */
	public void showPoints(int points) {
		if (pointsLabel == null) {
			pointsLabel = new Label("", Assets.SkinHolder.skin, "helvet-font", new Color(0xFFE467FF));
			pointsLabel.setPosition(40, 0);
			addActor(pointsLabel);
		}
		pointsLabel.setText(points + " \u0111i\u1ec3m");
		pointsLabel.getColor().a = 0;
		pointsLabel.setVisible(true);
		pointsLabel.addAction(Actions.alpha(1, 0.5f));
	}

	public void hidePoints() {
		if (pointsLabel != null) {
			pointsLabel.setVisible(false);
		}
	}
}
