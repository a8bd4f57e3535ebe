// Stand-in for the real game server, which can't be had. Jackpots live in memory only.
package stubs.gameserver;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The jackpots of the four slot feeds (2048, 2070, 2049, 2046), three bet rooms each. A share of
 * every bet goes into the room's pot; the bots spin too, so the pots grow while people watch.
 * Connections that ask for a feed's status (a0 2) get its updates and winners pushed.
 */
final class Jackpots {

	static final int[] FEEDS = { 2048, 2070, 2049, 2046 };
	/** The room ids (h7) of each feed; also the a0 of its winner pushes. */
	static final int[][] ROOMS = { { 7, 8, 9 }, { 14, 15, 16 }, { 10, 11, 12 }, { 1, 2, 3 } };
	/** The game of each feed (for the news). */
	static final int[] GAMES = { 32, 34, 33, 31 };
	static final long[] BETS = { 100, 1000, 10000 };
	/** Part of each bet that goes into the pot. */
	static final double SHARE = 0.02;
	/** A spin's chance to win the pot. */
	static final int ODDS = Integer.getInteger("jackpot.odds", 4000);

	/** A won jackpot, kept for the news. */
	static final class Win {
		final String name;
		final int gameId;
		final long amount;
		/** The bet of the spin that won. */
		final long bet;
		final Date time = new Date();

		Win(String name, int gameId, long amount, long bet) {
			this.name = name;
			this.gameId = gameId;
			this.amount = amount;
			this.bet = bet;
		}
	}

	private final Server server;
	private final long[][] pots = new long[FEEDS.length][BETS.length];
	private final boolean[] changed = new boolean[FEEDS.length];
	private final Deque<Win> wins = new ArrayDeque<Win>();

	Jackpots(Server server) {
		this.server = server;
		for (int f = 0; f < FEEDS.length; f++)
			for (int r = 0; r < BETS.length; r++)
				pots[f][r] = seed(r);
	}

	private static long seed(int room) {
		return BETS[room] * 500;
	}

	static int feed(int mid) {
		for (int f = 0; f < FEEDS.length; f++)
			if (FEEDS[f] == mid)
				return f;
		return -1;
	}

	/** The room index of an h7 room id of a feed (the first room for an unknown id). */
	static int room(int feed, long roomId) {
		for (int r = 0; r < BETS.length; r++)
			if (ROOMS[feed][r] == roomId)
				return r;
		return 0;
	}

	/**
	 * A bet of the given amount in a feed's room: its share goes into the pot, and the spin may win
	 * it. Returns the amount won (0 mostly).
	 */
	synchronized long bet(int feed, int room, long amount, String player) {
		pots[feed][room] += Math.max(1, Math.round(amount * SHARE));
		changed[feed] = true;
		if (Games.RANDOM.nextInt(ODDS) != 0)
			return 0;
		long won = pots[feed][room];
		pots[feed][room] = seed(room);
		wins.addFirst(new Win(player, GAMES[feed], won, amount));
		server.mailbox.jackpot(player, GAMES[feed], won);
		while (wins.size() > 20)
			wins.removeLast();
		JSONObject m = Session.reply(FEEDS[feed]);
		m.put("a0", ROOMS[feed][room]);
		m.put("winner", player + " +" + won);
		m.put("jackpots", pots(feed));
		server.toFeed(FEEDS[feed], m);
		JSONObject notice = Session.reply(1602);
		notice.put("code", 1012);
		// the home marquee shows the text before '|'; the part after it is the link
		notice.put("text", player + " vừa nổ hũ " + Games.name(GAMES[feed]) + " " + won + "|" + Server.LINK);
		notice.put("value", -1);
		server.toAll(notice);
		return won;
	}

	private JSONArray pots(int feed) {
		JSONArray a = new JSONArray();
		for (long p : pots[feed])
			a.put(p);
		return a;
	}

	/**
	 * A feed's status (a0 0) for a room: the three pots, and the keys each feed's reply class reads
	 * (HuSession 2048, MoneyRecord 2070, MatchMessage 2049, ChatUpdateMessage 2046).
	 */
	synchronized JSONObject status(int feed, int room) {
		JSONObject m = Session.reply(FEEDS[feed]);
		m.put("a0", 0);
		m.put("jackpots", pots(feed));
		long pot = pots[feed][room];
		switch (FEEDS[feed]) {
		case 2048:
			m.put("code", 0);
			m.put("h7", ROOMS[feed][room]);
			m.put("f12", pot);
			m.put("amountOne", String.valueOf(BETS[0]));
			m.put("amountTwo", String.valueOf(BETS[1]));
			m.put("amountThree", String.valueOf(BETS[2]));
			break;
		case 2070:
			m.put("status", 0);
			m.put("h7", ROOMS[feed][room]);
			m.put("value", pot);
			m.put("firstAmount", String.valueOf(BETS[0]));
			m.put("secondAmount", String.valueOf(BETS[1]));
			m.put("thirdAmount", String.valueOf(BETS[2]));
			break;
		case 2049:
			m.put("state", 0);
			m.put("status", 0);
			m.put("code", 0);
			m.put("jackpot", pot);
			break;
		default:
			m.put("state", 0);
			break;
		}
		return m;
	}

	/** The bots' spins of one tick, then the new status to each feed's listeners. */
	void tick() {
		String[] bots = { "tuan99", "lan_vip", "minh88", "hoa2k", "long_pro", "vy79" };
		for (int f = 0; f < FEEDS.length; f++)
			for (int r = 0; r < BETS.length; r++) {
				// fewer spins in the dearer rooms
				int spins = Games.RANDOM.nextInt(6 - 2 * r);
				for (int i = 0; i < spins; i++)
					bet(f, r, BETS[r], bots[Games.RANDOM.nextInt(bots.length)]);
			}
		for (int f = 0; f < FEEDS.length; f++) {
			boolean send;
			synchronized (this) {
				send = changed[f];
				changed[f] = false;
			}
			if (send)
				server.toFeedRooms(FEEDS[f]);
		}
	}

	synchronized List<Win> wins() {
		return new ArrayList<Win>(wins);
	}

	static String date(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}
}
