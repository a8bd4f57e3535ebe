// Stand-in for the real game server, which can't be had. One Tài Xỉu round after another on a
// timer, three random dice, bots that bet a little; histories and the leaderboard live in memory.
package stubs.gameserver;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tài Xỉu (game and chat room 30), one round for every connection that has reached Home (its news
 * request, 2030: the client's Tài Xỉu bubble is made there and the pushes need it), pushed as 1801
 * (GameResultMessage keys). A round: betting (a0 1 opens it, a0 3 tells each bet), the doors close
 * (a0 4, "đang cân cửa"), the bigger side is cut down to the smaller and the cut is refunded (a0 5,
 * to each connection its own refund), the dice fall (a0 6, to each its own win). Tài (side 1) is a
 * sum of 11 to 17, xỉu (side 0) 4 to 10; a win pays twice the stake left after the refund.
 * <p>
 * Requests (1801 a0): 3 bet (g20 side, h7 amount), 9 a finished session's bets (h9 session, h10
 * page), 10 the own bet history, 11 the leaderboard (net winnings). Bets are refused with the
 * client's codes: 11030 betting closed, 11031 the other side is taken, 11032 over the round's
 * limit, 11002 not enough gold, 11033 no such side, 11034 under the least bet (with its text).
 * Chat room 30: 2019 gives the last 30 lines and a connection then gets the new ones (1300).
 */
final class TaiXiu {

	static final int GAME = 30;
	static final int BET_SECONDS = 30;
	static final int CLOSE_SECONDS = 4;
	/** Refund and dice shaking: the client shows the refund for half of it, then shakes the cup. */
	static final int REFUND_SECONDS = 10;
	/** The result, then the wait for the next round, half each. */
	static final int RESULT_SECONDS = 12;
	static final long MIN_BET = 1000;
	static final long MAX_BET = 10000000;
	static final int TAI = 1, XIU = 0;
	/** Results kept for the client's strip (it has 19 slots) and for the session details. */
	static final int HISTORY = 19;
	static final int PAGE = 10;

	static final String[] BOTS = { "tuan99", "lan_vip", "minh88", "hoa2k", "long_pro", "vy79" };
	static final long[] BOT_CHIPS = { 1000, 5000, 10000, 50000, 100000 };

	enum Phase {
		BETTING, CLOSED, REFUND, RESULT
	}

	/** One player's stake in a round (bots have negative ids). */
	static final class Bet {
		final long userId;
		final String name;
		final int side;
		final String time = time();
		long amount;
		long refund;
		long win;

		Bet(long userId, String name, int side) {
			this.userId = userId;
			this.name = name;
			this.side = side;
		}
	}

	/** A finished round. */
	static final class Round {
		final long session;
		final int[] dice = new int[3];
		final String time = time();
		long taiTotal, xiuTotal;
		int taiCount, xiuCount;
		final List<Bet> bets = new ArrayList<Bet>();

		Round(long session) {
			this.session = session;
		}

		int sum() {
			return dice[0] + dice[1] + dice[2];
		}

		int result() {
			return sum() > 10 ? TAI : XIU;
		}

		String diceText() {
			return dice[0] + "#" + dice[1] + "#" + dice[2] + "#" + sum();
		}
	}

	private final Server server;
	private long session = 100000 + Games.RANDOM.nextInt(900000);
	private Phase phase;
	/** Seconds left in the phase. */
	private int left;
	private final Map<Long, Bet> bets = new LinkedHashMap<Long, Bet>();
	private Round current;
	private final Deque<Round> rounds = new ArrayDeque<Round>();
	private final Map<Long, Deque<JSONObject>> histories = new HashMap<Long, Deque<JSONObject>>();
	private final Map<String, Long> winnings = new HashMap<String, Long>();
	private final Deque<JSONObject> chat = new ArrayDeque<JSONObject>();
	/** The connections in the round (they have been on Home, where the bubble is made). */
	private final Set<Session> players = new HashSet<Session>();
	/** The connections that opened the chat (asked for 2019); the lines go to them. */
	private final Set<Session> listeners = new HashSet<Session>();

	TaiXiu(Server server) {
		this.server = server;
		open();
	}

	static String time() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date());
	}

	/** Once a second: the bots bet, and a phase whose time is up gives way to the next. */
	synchronized void tick() {
		left--;
		if (phase == Phase.BETTING && left > 2 && Games.RANDOM.nextInt(3) == 0)
			botBet();
		if (left > 0)
			return;
		switch (phase) {
		case BETTING:
			phase = Phase.CLOSED;
			left = CLOSE_SECONDS;
			toPlayers(push(4, 1));
			break;
		case CLOSED:
			refund();
			break;
		case REFUND:
			roll();
			break;
		default:
			open();
			toPlayers(push(1, 1));
			break;
		}
	}

	/** A new round: new session id, no bets. */
	private void open() {
		session++;
		bets.clear();
		current = new Round(session);
		phase = Phase.BETTING;
		left = BET_SECONDS;
	}

	/** The round as it stands: mode 1 (a push to all), pots, counts and the seconds left. */
	private JSONObject push(int type, int state) {
		JSONObject m = Session.reply(1801);
		m.put("a0", type);
		m.put("mode", 1);
		m.put("state", state);
		m.put("h9", session);
		m.put("duration", left);
		m.put("g20", -1);
		m.put("taiTotal", current.taiTotal);
		m.put("xiuTotal", current.xiuTotal);
		m.put("taiCount", current.taiCount);
		m.put("xiuCount", current.xiuCount);
		if (type == 1)
			m.put("records", strip());
		return m;
	}

	/** The last results, oldest first (the client turns them round). */
	private JSONArray strip() {
		JSONArray a = new JSONArray();
		List<Round> last = new ArrayList<Round>(rounds);
		for (int i = Math.min(HISTORY, last.size()) - 1; i >= 0; i--) {
			Round r = last.get(i);
			JSONObject row = new JSONObject();
			row.put("id", r.session);
			row.put("sessionId", r.session);
			row.put("taiTotal", r.taiTotal);
			row.put("xiuTotal", r.xiuTotal);
			row.put("taiCount", r.taiCount);
			row.put("xiuCount", r.xiuCount);
			row.put("result", String.valueOf(r.result()));
			row.put("dice", r.diceText());
			row.put("time", r.time);
			a.put(row);
		}
		return a;
	}

	/**
	 * A connection that reaches Home the first time: the round's current step with the seconds left,
	 * and while betting the pots (a new round's message empties them on the client).
	 */
	synchronized void join(Session s) {
		if (!players.add(s))
			return;
		switch (phase) {
		case BETTING:
			s.send(push(1, 1));
			s.send(push(3, 1));
			break;
		case CLOSED:
			s.send(push(4, 1));
			break;
		case REFUND:
			s.send(own(5, s.account));
			break;
		default:
			s.send(own(6, s.account));
			break;
		}
	}

	/** 1801 requests. */
	synchronized void handle(Session s, JSONObject req) {
		switch (req.optInt("a0")) {
		case 3:
			bet(s, req.optInt("g20", -1), req.optLong("h7"));
			break;
		case 9:
			s.send(details(req.optLong("h9"), Math.max(1, req.optInt("h10"))));
			break;
		case 10:
			s.send(list(10, history(s.account.id)));
			break;
		case 11:
			s.send(list(11, leaderboard()));
			break;
		default:
			Server.log("1801 a0 " + req.optInt("a0") + " not handled");
			break;
		}
	}

	private void bet(Session s, int side, long amount) {
		Accounts.Account a = s.account;
		Bet own = bets.get(a.id);
		int code = phase != Phase.BETTING ? 11030
				: side != TAI && side != XIU ? 11033
				: own != null && own.side != side ? 11031
				: amount < MIN_BET ? 11034
				: (own == null ? 0 : own.amount) + amount > MAX_BET ? 11032
				: amount > a.gold ? 11002 : 11000;
		if (code != 11000) {
			// the round as it stands: the client copies the refusal's pots and counts too
			JSONObject m = push(3, 0);
			m.put("mode", 0);
			m.put("code", code);
			m.put("userId", a.id);
			m.put("g20", side);
			m.put("h9", session);
			if (code == 11034)
				m.put("message", "Mức cược tối thiểu là " + MIN_BET);
			s.send(m);
			return;
		}
		a.gold -= amount;
		own = place(a.id, a.displayName(), side, amount);
		// accepted to the bettor (mode 2), then told to all (mode 1, which also takes the gold off
		// the bettor's display)
		JSONObject m = betMessage(own, 2);
		m.put("state", 0);
		m.put("balance", a.gold);
		s.send(m);
		toPlayers(betMessage(own, 1));
	}

	private Bet place(long userId, String name, int side, long amount) {
		Bet bet = bets.get(userId);
		if (bet == null) {
			bet = new Bet(userId, name, side);
			bets.put(userId, bet);
			if (side == TAI)
				current.taiCount++;
			else
				current.xiuCount++;
		}
		bet.amount += amount;
		if (side == TAI)
			current.taiTotal += amount;
		else
			current.xiuTotal += amount;
		return bet;
	}

	private JSONObject betMessage(Bet bet, int mode) {
		JSONObject m = push(3, 1);
		m.put("mode", mode);
		m.put("code", 11000);
		m.put("userId", bet.userId);
		m.put("g20", bet.side);
		m.put("h7", bet.amount);
		return m;
	}

	private void botBet() {
		int i = Games.RANDOM.nextInt(BOTS.length);
		long id = -1 - i;
		Bet bet = bets.get(id);
		int side = bet != null ? bet.side : Games.RANDOM.nextInt(2);
		place(id, BOTS[i], side, BOT_CHIPS[Games.RANDOM.nextInt(BOT_CHIPS.length)]);
		toPlayers(betMessage(bets.get(id), 1));
	}

	/** The doors have closed: the bigger side is cut down to the smaller, the cut goes back. */
	private void refund() {
		phase = Phase.REFUND;
		left = REFUND_SECONDS;
		int big = current.taiTotal > current.xiuTotal ? TAI : XIU;
		long bigTotal = Math.max(current.taiTotal, current.xiuTotal);
		long smallTotal = Math.min(current.taiTotal, current.xiuTotal);
		for (Bet bet : bets.values()) {
			if (bet.side != big || bigTotal == 0)
				continue;
			// the part of each stake above the smaller side's share
			bet.refund = bet.amount - bet.amount * smallTotal / bigTotal;
			Accounts.Account a = server.accounts.find(bet.userId);
			if (a != null)
				a.gold += bet.refund;
		}
		tellEach(5);
	}

	/** The dice, the winners paid, the round kept. */
	private void roll() {
		phase = Phase.RESULT;
		left = RESULT_SECONDS;
		for (int i = 0; i < 3; i++)
			current.dice[i] = 1 + Games.RANDOM.nextInt(6);
		int result = current.result();
		for (Bet bet : bets.values()) {
			long stake = bet.amount - bet.refund;
			if (bet.side == result)
				bet.win = 2 * stake;
			Accounts.Account a = server.accounts.find(bet.userId);
			if (a != null) {
				a.gold += bet.win;
				remember(a.id, bet);
			}
			Long sum = winnings.get(bet.name);
			winnings.put(bet.name, (sum == null ? 0 : sum) + bet.win - stake);
			current.bets.add(bet);
		}
		rounds.addFirst(current);
		while (rounds.size() > 50)
			rounds.removeLast();
		tellEach(6);
	}

	private void toPlayers(JSONObject m) {
		players.retainAll(server.sessions);
		for (Session s : players)
			s.send(m);
	}

	/** A refund (5) or result (6) with each connection's own stake, refund, win and gold. */
	private void tellEach(int type) {
		players.retainAll(server.sessions);
		for (Session s : players) {
			Accounts.Account a = s.account;
			if (a != null)
				s.send(own(type, a));
		}
	}

	private JSONObject own(int type, Accounts.Account a) {
		JSONObject m = push(type, 1);
		Bet bet = bets.get(a.id);
		m.put("userId", a.id);
		m.put("balance", a.gold);
		if (bet != null) {
			m.put("g20", bet.side);
			m.put("h7", bet.amount);
			m.put("refundAmount", bet.refund);
			m.put("winAmount", bet.win);
		}
		if (type == 6) {
			m.put("diceResult", current.diceText());
			m.put("result", current.result());
		}
		return m;
	}

	private void remember(long userId, Bet bet) {
		JSONObject row = new JSONObject();
		row.put("time", bet.time);
		row.put("roomId", current.session);
		row.put("betSide", bet.side);
		row.put("result", current.diceText());
		row.put("betAmount", bet.amount);
		row.put("refund", bet.refund);
		row.put("winAmount", bet.win);
		Deque<JSONObject> history = histories.computeIfAbsent(userId, k -> new ArrayDeque<JSONObject>());
		history.addFirst(row);
		while (history.size() > 50)
			history.removeLast();
	}

	private List<JSONObject> history(long userId) {
		Deque<JSONObject> history = histories.get(userId);
		return history == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(history);
	}

	private List<JSONObject> leaderboard() {
		List<Map.Entry<String, Long>> all = new ArrayList<Map.Entry<String, Long>>(winnings.entrySet());
		all.sort(Map.Entry.<String, Long>comparingByValue().reversed());
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (Map.Entry<String, Long> e : all)
			if (e.getValue() > 0 && rows.size() < 20)
				rows.add(new JSONObject().put("name", e.getKey()).put("amount", e.getValue()));
		return rows;
	}

	private static JSONObject list(int type, List<JSONObject> rows) {
		JSONObject m = Session.reply(1801);
		m.put("a0", type);
		m.put("records", new JSONArray(rows));
		return m;
	}

	/**
	 * A finished session: one page of its bets (time, name, side, stake, refund), the totals of
	 * tài, xỉu and refunds, and the biggest winner.
	 */
	private JSONObject details(long id, int page) {
		Round round = null;
		for (Round r : rounds)
			if (r.session == id)
				round = r;
		JSONObject m = Session.reply(1801);
		m.put("a0", 9);
		m.put("g20", 1);
		m.put("h9", id);
		JSONArray rows = new JSONArray();
		if (round == null) {
			m.put("records", rows);
			return m;
		}
		long refunds = 0;
		Bet best = null;
		for (Bet bet : round.bets) {
			refunds += bet.refund;
			if (bet.win > 0 && (best == null || bet.win > best.win))
				best = bet;
		}
		for (int i = (page - 1) * PAGE; i < Math.min(round.bets.size(), page * PAGE); i++) {
			Bet bet = round.bets.get(i);
			rows.put(new JSONObject().put("date", bet.time).put("username", bet.name).put("side", bet.side)
					.put("amount", bet.amount).put("bet", bet.refund));
		}
		m.put("records", rows);
		m.put("sessionCount", (round.bets.size() + PAGE - 1) / PAGE);
		m.put("firstStat", round.taiTotal);
		m.put("secondStat", round.xiuTotal);
		m.put("thirdStat", refunds);
		if (best != null) {
			m.put("username", best.name);
			m.put("timestamp", best.win);
		}
		return m;
	}

	/** 1300 to room 30: the line goes to those in the chat, and is kept for 2019. */
	synchronized void chat(Session s, JSONObject req) {
		JSONObject m = Session.reply(1300);
		m.put("l21", GAME);
		m.put("g20", req.optInt("g20"));
		m.put("d14", req.optString("d14"));
		m.put("senderName", s.account.displayName());
		m.put("userId", s.account.id);
		m.put("avatar", s.account.avatar);
		m.put("vipLevel", s.account.vip);
		m.put("status", 1);
		chat.addLast(m);
		while (chat.size() > 30)
			chat.removeFirst();
		listeners.add(s);
		listeners.retainAll(server.sessions);
		for (Session l : listeners)
			l.send(m);
	}

	/** 2019 for room 30: the last lines, oldest first; the connection is in the chat from now on. */
	synchronized JSONObject chatHistory(Session s) {
		listeners.add(s);
		JSONObject m = Session.reply(2019);
		m.put("l21", GAME);
		m.put("entries", new JSONArray(chat));
		return m;
	}
}
