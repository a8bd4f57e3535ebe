// Stand-in for the real game server, which can't be had. Not a rules engine: simple local play only.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * The game catalogue (ids as the client uses them), levels, the deck and the round frame that the
 * per-game rules fill in.
 */
final class Games {

	/** Card games with lobbies and tables (ids of the client's HomeScreen/LevelTable). */
	static final int[] TABLE_GAMES = { 1, 2, 3, 4, 7, 12, 13, 17, 19 };
	/** Games without tables: tài xỉu 30, mini poker 31, the slots 32/33/34. */
	static final int[] MINI_GAMES = { 30, 31, 32, 33, 34 };

	static final Random RANDOM = new Random();
	/** The server's rooms, whose lock the rounds' timed steps hold as Rooms' own methods do. */
	static Rooms rooms;
	/** The rounds' timed steps: bots' moves, turn timeouts, pauses between hands. */
	static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor();

	private Games() {
	}

	static boolean isTableGame(int gameId) {
		for (int id : TABLE_GAMES)
			if (id == gameId)
				return true;
		return false;
	}

	static boolean isServed(int gameId) {
		if (isTableGame(gameId))
			return true;
		for (int id : MINI_GAMES)
			if (id == gameId)
				return true;
		return false;
	}

	static String name(int gameId) {
		switch (gameId) {
		case 1: return "Ba Cây";
		case 2: return "Xì Tố";
		case 3: return "Poker";
		case 4: return "Phỏm";
		case 7: return "Tiến Lên";
		case 12: return "Sâm Lốc";
		case 13: return "Liêng";
		case 17: return "Sâm Lốc Solo";
		case 19: return "Tiến Lên Solo";
		case 30: return "Tài Xỉu";
		case 31: return "Mini Poker";
		case 32: return "Đảo Hải Tặc";
		case 33: return "Rồng";
		case 34: return "Ngọc Rồng";
		default: return "Game " + gameId;
		}
	}

	/** Seats per table, the same numbers the client's lobby draws. */
	static int seats(int gameId) {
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

	/**
	 * Which of the login reply's 21 "level|exp" pairs belongs to a game (the client's LoginScreen
	 * order: pair01 Tiến lên, 02 Phỏm, 03 Mậu binh, 04 Xì tố, 05 Poker, 06 Sâm, 07 Liêng, 08 Ba cây,
	 * 20 Tài xỉu). The solo tables share the pair of their game. 0 = none.
	 */
	static int pair(int gameId) {
		switch (gameId) {
		case 7:
		case 19:
			return 1;
		case 4: return 2;
		case 14: return 3;
		case 2: return 4;
		case 3: return 5;
		case 12:
		case 17:
			return 6;
		case 13: return 7;
		case 1: return 8;
		case 30: return 20;
		default: return 0;
		}
	}

	/** Level for an amount of experience: 0 to 14, each level needing more than the one before. */
	static int level(long exp) {
		return (int) Math.min(14, Math.sqrt(exp / 50.0));
	}

	/** Seconds a player has for a move. */
	static int turnSeconds(int gameId) {
		return 20;
	}

	/** A shuffled 52-card deck, cards 0..51. Each game maps the numbers to its card faces. */
	static final class Deck {
		private final List<Integer> cards = new ArrayList<Integer>(52);

		Deck() {
			for (int i = 0; i < 52; i++)
				cards.add(i);
			Collections.shuffle(cards, RANDOM);
		}

		int size() {
			return cards.size();
		}

		int draw() {
			return cards.remove(cards.size() - 1);
		}

		List<Integer> draw(int n) {
			List<Integer> hand = new ArrayList<Integer>(n);
			for (int i = 0; i < n && !cards.isEmpty(); i++)
				hand.add(draw());
			return hand;
		}

		/** Cards as the client's "#"-joined text, e.g. "12#5#40". */
		static String text(List<Integer> cards) {
			StringBuilder sb = new StringBuilder();
			for (int c : cards) {
				if (sb.length() > 0)
					sb.append('#');
				sb.append(c);
			}
			return sb.toString();
		}
	}

	/**
	 * One round at a table: a fresh shuffled deck and the turn order of the seated players, starting
	 * after the owner. The per-game rules extend it; Rooms calls start when a table has two or more
	 * players, move for each 1104 of a seated player, and botMove when it is a bot's turn.
	 */
	abstract static class Round {
		final Rooms.Table table;
		final Deck deck = new Deck();
		final List<Rooms.Player> order = new ArrayList<Rooms.Player>();
		int turn;

		Round(Rooms.Table table) {
			this.table = table;
			int first = Math.max(0, table.seatOf(table.ownerId));
			int n = table.seats.length;
			for (int i = 1; i <= n; i++) {
				Rooms.Player p = table.seats[(first + i) % n];
				if (p != null)
					order.add(p);
			}
		}

		Rooms.Player current() {
			return order.isEmpty() ? null : order.get(turn % order.size());
		}

		/** Passes the turn to the next player still in the round. */
		Rooms.Player next() {
			for (int i = 0; i < order.size(); i++) {
				turn = (turn + 1) % order.size();
				Rooms.Player p = order.get(turn);
				if (!p.out)
					return p;
			}
			return null;
		}

		/** Deals and tells the table (1112 and what follows). */
		abstract void start();

		/** A move of a seated player (request 1104). */
		abstract void move(Rooms.Player p, JSONObject request);

		/** A simple legal-looking move for a bot whose turn it is. */
		abstract void botMove(Rooms.Player bot);

		/** Keys a running round adds to a player's row of 1105 playerInfos, for one who sits down. */
		void describe(Rooms.Player p, JSONObject row) {
		}

		/** The owner's start request (1108): a round that counts down to its deal begins at once. */
		void startNow(Rooms.Player owner) {
		}

		/** A player of the table left it (or a bot gave its seat) while this round was on. */
		void left(Rooms.Player p) {
		}

		/** Runs a step after a delay, under the rooms' lock, while this is still the table's round. */
		void later(long millis, Runnable step) {
			TIMER.schedule(() -> {
				synchronized (rooms) {
					try {
						if (table.round == this)
							step.run();
					} catch (RuntimeException e) {
						e.printStackTrace();
					}
				}
			}, millis, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * The round of a table's game, or null where the game's rounds are not written yet. The
	 * per-game rules go here: e.g. case 7: return new TienLenRound(table);
	 */
	static Round newRound(Rooms.Table table) {
		switch (table.room.gameId) {
		case 1:
			return new BacayRound(table);
		case 2:
			return new XitoRound(table);
		case 3:
			return new PokerRound(table);
		case 4:
			return new PhomRound(table);
		case 13:
			return new LiengRound(table);
		case 12:
		case 17:
			return new SamRound(table);
		case 7:
		case 19:
			return new TienLenRound(table);
		default:
			return null;
		}
	}
}
