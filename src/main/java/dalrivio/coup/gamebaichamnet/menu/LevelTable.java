package dalrivio.coup.gamebaichamnet.menu;

import dalrivio.coup.gamebaichamnet.Menu.GameState;
import dalrivio.coup.gamebaichamnet.model.table.TableState;
import dalrivio.coup.gamebaichamnet.response.GameStartResponse;
import dalrivio.coup.gamebaichamnet.response.JoinTableResponse;

/**
 * The games by id: their names and seat counts, and the table state built when a table is
 * joined (reply 1105) or a running one is entered (reply 1100).
 */
public class LevelTable {

	/** A new current table filled from the join reply, with the seats of the reply's game. */
	public static void applyJoinTable(JoinTableResponse resp) {
		GameState.currentTable = new TableState();
		GameState.currentTable.applyPacket(resp, maxPlayers(resp.getGameId()));
	}

	/** A new current table holding only the own player, with the seats of the current game. */
	public static void applyGameStart(GameStartResponse resp, boolean isObserver) {
		GameState.currentTable = new TableState();
		GameState.currentTable.applyTableInfo(resp, isObserver, maxPlayers(GameState.currentGameId), "");
	}

	public static String getName(int gameType) {
		switch (gameType) {
		case 1:
			return "Ba Cây";
		case 2:
			return "Xì Tố";
		case 3:
			return "Poker";
		case 4:
			return "Phỏm";
		case 7:
			return "Tiến Lên";
		case 12:
			return "Sâm Lốc";
		case 13:
			return "Liêng";
		case 17:
			return "Sâm Lốc Solo";
		case 19:
			return "Tiến Lên Solo";
		case 30:
			return "Tài Xỉu";
		case 31:
			return "Mini Poker";
		default:
			return "";
		}
	}

	/** Seats per table, as the lobby draws them (TableScreen): 4 for the games not listed. */
	private static int maxPlayers(int gameId) {
		switch (gameId) {
		case 1:
		case 13:
			return 6;
		case 2:
			return 5;
		case 3:
			return 7;
		case 17:
		case 19:
			return 2;
		default:
			return 4;
		}
	}
}
