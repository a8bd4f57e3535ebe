package dalrivio.coup.gamebaichamnet.bacay.card;

import dalrivio.coup.gamebaichamnet.MainGame;
import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.game.board.BaseGameScreen;
import dalrivio.coup.gamebaichamnet.game.board.PlayerSeat;
import dalrivio.coup.gamebaichamnet.message.BetInfo;
import dalrivio.coup.gamebaichamnet.protocol.Command;

import java.util.Vector;

/**
 * The Ba Cay table (game 1, six seats). BacayBoardScreen and HomeScreen open it; leaving takes the
 * player back to BacayBoardScreen. The deal, the bets and the results come with the game's play.
 */
public class BacayGameScreen extends BaseGameScreen<CardGame> {
	/**
	 * Static, so the lobby and HomeScreen set it before the screen is built.
	 */
	public static GamePhase state = GamePhase.START;
	/**
	 * The table on show; the leave button reads its gameOver flag.
	 */
	public static BacayGameScreen instance;
	/**
	 * True once the own hand is over, so leaving needs no confirmation.
	 */
	public boolean gameOver = false;
	/**
	 * Seat views by seat position, 0 being the own seat.
	 */
	protected Vector<CardGame> seats = new Vector<CardGame>();

	public BacayGameScreen(MainGame game) {
		super(game);
	}

	@Override
	public void show() {
		super.show();
		instance = this;
		buildLayout();
	}

	@Override
	public void hide() {
		super.hide();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public int applyMoves(Vector<Message> moves) {
		try {
			synchronized (moves) {
				for (Message m : moves) {
					switch (m.getInt("mid")) {
					case 1103:
						handleCommand(new Command(m));
						break;
					case 1300:
						onMoveReceived(new BetInfo(m));
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 1;
	}

	/**
	 * Type 1 registers or cancels the own leave; any other command for the own user takes the
	 * player back to the lobby.
	 */
	@Override
	protected void handleCommand(Command command) {
		if (!command.isSuccess()) {
			return;
		}
		PlayerSeat seat = findPieceActor(command.getUserId());
		if (command.getType() == 1) {
			if (command.getUserId() == GameState.currentUser.userId) {
				GameState.leaveRegistered = command.isRegistered();
			}
			if (seat != null) {
				seat.setLeaveVisible(command.isRegistered());
			}
		} else if (command.getUserId() == GameState.currentUser.userId) {
			game.changeScreen(new BacayBoardScreen(game));
		}
	}

	@Override
	protected PlayerSeat findPieceActor(long id) {
		for (CardGame seat : seats) {
			if (seat.userId == id) {
				return seat;
			}
		}
		return null;
	}

	@Override
	public void refresh() {
		setTitles("Bàn ba cây: " + GameState.currentTable.roomId,
				"Mức cược: " + GameState.currentTable.stake);
	}

	@Override
	protected void startGame() {
	}
}
