// Stand-in for the real game server, which can't be had. Mini Poker's deals are plain random draws
// from a shuffled deck; histories and the top lists live in memory only.
package stubs.gameserver;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mini Poker (game 31, reply 2046, bet rooms h7 1/2/3 at Jackpots.BETS). A spin (a0 1) takes the
 * room's bet, deals five cards from a shuffled deck and pays the hand by the pay table below; the
 * bet goes through Jackpots.bet, which grows the room's pot and now and then gives it to the
 * spinner, whose five cards are then the royal flush. The answer is a0 0 with state 1 (the own
 * spin: cards, the cards that make the hand, the hand's type, win, gold and the pots) or state 2
 * (refused, with its text); state 0 is the pots' status (Jackpots.status). Lists: a0 7 the own
 * history, 8 the top winners, 12 the hall of fame (jackpots and big wins).
 * <p>
 * Cards are the client's ids 1..52: suits in blocks of 13, (id - 1) % 13 the rank 2..A, as Hands
 * ranks them. Hand types are Hands' codes (52 high card .. 60 straight flush), 61 the jackpot.
 */
final class MiniPoker {

	static final int MID = 2046;
	static final int FEED = Jackpots.feed(MID);
	static final int JACKPOT = 61;
	/** Pay in tenths of the bet for hand types 52..60; a pair pays from jacks up. */
	static final int[] PAYS = { 0, 25, 50, 80, 130, 200, 500, 1500, 10000 };
	static final String[] NAMES = { "Mậu thầu", "Đôi J trở lên", "Thú", "Xám", "Sảnh", "Thùng", "Cù lũ", "Tứ quý",
			"Thùng phá sảnh" };
	/** Rank of the jack ((id - 1) % 13). */
	static final int JACK = 9;
	/** A win of this many bets or more goes into the hall of fame. */
	static final int BIG_WIN = 20;

	private final Server server;
	private final Map<Long, Deque<JSONObject>> histories = new HashMap<Long, Deque<JSONObject>>();
	/** Each player's best win. */
	private final Map<String, Long> best = new HashMap<String, Long>();
	private final Deque<JSONObject> fame = new ArrayDeque<JSONObject>();

	MiniPoker(Server server) {
		this.server = server;
	}

	/** The help text: the pay table. */
	static String rules() {
		StringBuilder sb = new StringBuilder("Mỗi lượt quay chia 5 lá từ bộ bài đã xáo. Thùng phá sảnh tới A: nổ hũ.");
		for (int t = PAYS.length - 1; t > 0; t--)
			sb.append(' ').append(NAMES[t]).append(" x").append(PAYS[t] / 10).append(PAYS[t] % 10 == 0 ? "" : "," + PAYS[t] % 10)
					.append(t > 1 ? ";" : ".");
		return sb.toString();
	}

	/** 2046 requests other than a0 2 (the pots' status, Session.jackpot); false for those. */
	synchronized boolean handle(Session s, JSONObject req) {
		int a0 = req.optInt("a0");
		int room = Jackpots.room(FEED, req.optLong("h7"));
		switch (a0) {
		case 1:
			spin(s, room);
			return true;
		case 7:
			Deque<JSONObject> history = histories.get(s.account.id);
			s.send(list(7, history == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(history)));
			return true;
		case 8:
			s.send(list(8, top()));
			return true;
		case 12:
			s.send(list(12, fame()));
			return true;
		default:
			return false;
		}
	}

	private void spin(Session s, int room) {
		Accounts.Account a = s.account;
		long bet = Jackpots.BETS[room];
		JSONObject m = Session.reply(MID);
		m.put("a0", 0);
		if (a.gold < bet) {
			m.put("state", 2);
			m.put("message", "Bạn không đủ vàng để quay");
			m.put("balance", a.gold);
			s.send(m);
			return;
		}
		a.gold -= bet;
		long pot = server.jackpots.bet(FEED, room, bet, a.displayName());
		List<Integer> cards = pot > 0 ? royalFlush() : deal();
		List<Integer> deck = new ArrayList<Integer>();
		for (int c : cards)
			deck.add(c - 1);
		int type = pot > 0 ? JACKPOT : Hands.type(Hands.value(deck));
		long win = pot > 0 ? pot : bet * pay(type, deck) / 10;
		a.gold += win;
		String time = TaiXiu.time();
		remember(a, bet, cards, win, time);
		// jackpots are Jackpots' wins; the other big wins are kept here
		if (type != JACKPOT && win >= BIG_WIN * bet) {
			fame.addFirst(fameRow(new Date(), a.displayName(), bet, win, type));
			while (fame.size() > 30)
				fame.removeLast();
		}
		m.put("state", 1);
		m.put("cards", Games.Deck.text(cards));
		m.put("result", Games.Deck.text(counting(type, cards)));
		m.put("handType", type);
		m.put("winAmount", win);
		m.put("balance", a.gold);
		m.put("jackpots", server.jackpots.status(FEED, room).getJSONArray("jackpots"));
		s.send(m);
	}

	/** Five cards of a fresh shuffled deck, as client ids. */
	private static List<Integer> deal() {
		List<Integer> cards = new ArrayList<Integer>();
		for (int c : new Games.Deck().draw(5))
			cards.add(c + 1);
		return cards;
	}

	/** 10 J Q K A of a random suit. */
	private static List<Integer> royalFlush() {
		int suit = Games.RANDOM.nextInt(4);
		List<Integer> cards = new ArrayList<Integer>();
		for (int rank = 8; rank <= 12; rank++)
			cards.add(suit * 13 + rank + 1);
		java.util.Collections.shuffle(cards, Games.RANDOM);
		return cards;
	}

	/** The pay in tenths of the bet; a pair below jacks pays nothing. */
	private static int pay(int type, List<Integer> deck) {
		if (type == 53) {
			int[] count = new int[13];
			for (int c : deck)
				count[c % 13]++;
			for (int r = JACK; r < 13; r++)
				if (count[r] == 2)
					return PAYS[1];
			return 0;
		}
		return PAYS[type - Hands.HIGH_CARD];
	}

	/** The cards that make the hand: the matched ranks, or all five for the five-card hands. */
	private static List<Integer> counting(int type, List<Integer> cards) {
		if (type >= 56)
			return cards;
		int[] count = new int[13];
		for (int c : cards)
			count[(c - 1) % 13]++;
		List<Integer> counted = new ArrayList<Integer>();
		for (int c : cards)
			if (count[(c - 1) % 13] > 1)
				counted.add(c);
		return counted;
	}

	private void remember(Accounts.Account a, long bet, List<Integer> cards, long win, String time) {
		JSONObject row = new JSONObject();
		row.put("createdAt", time);
		row.put("betAmount", bet);
		row.put("cards", Games.Deck.text(cards));
		row.put("winAmount", win);
		Deque<JSONObject> history = histories.computeIfAbsent(a.id, k -> new ArrayDeque<JSONObject>());
		history.addFirst(row);
		while (history.size() > 30)
			history.removeLast();
		Long old = best.get(a.displayName());
		if (win > 0 && (old == null || win > old))
			best.put(a.displayName(), win);
	}

	private List<JSONObject> top() {
		List<Map.Entry<String, Long>> all = new ArrayList<Map.Entry<String, Long>>(best.entrySet());
		all.sort(Map.Entry.<String, Long>comparingByValue().reversed());
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; i < all.size() && i < 20; i++)
			rows.add(new JSONObject().put("name", all.get(i).getKey()).put("winAmount", all.get(i).getValue()));
		return rows;
	}

	/**
	 * A hall-of-fame row (the client's columns: time, account, bet, win, and 61 "nổ hũ" or a big
	 * win); "at" orders the rows.
	 */
	private static JSONObject fameRow(Date time, String name, long bet, long win, int type) {
		return new JSONObject().put("name", new SimpleDateFormat("dd/MM HH:mm").format(time)).put("userName", name)
				.put("startTime", bet).put("endTime", win).put("type", type).put("at", time.getTime());
	}

	/** The jackpots won at Mini Poker (bots' too) and the big wins, newest first. */
	private List<JSONObject> fame() {
		List<JSONObject> rows = new ArrayList<JSONObject>(fame);
		for (Jackpots.Win w : server.jackpots.wins())
			if (w.gameId == Jackpots.GAMES[FEED])
				rows.add(fameRow(w.time, w.name, w.bet, w.amount, JACKPOT));
		rows.sort((x, y) -> Long.compare(y.getLong("at"), x.getLong("at")));
		return rows;
	}

	private static JSONObject list(int type, List<JSONObject> rows) {
		JSONObject m = Session.reply(MID);
		m.put("a0", type);
		m.put("list", new JSONArray(rows));
		return m;
	}
}
