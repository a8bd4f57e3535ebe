// Stand-in for the real game server, which can't be had. Not a rules engine: a hand of a betting
// game, plain enough to play against bots.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A hand of a betting game (Xì Tố, Poker, Liêng): a start countdown (1108; the owner's 1108 starts it at once),
 * the deal (1112), betting rounds in turn and the streets the game deals between them (1104 with
 * the keys of the client's BetActionMessage), and the showdown that pays the pot to the best hand
 * (1114). A move is request 1104: b4 1 call (or check), 2 raise by putting in i4, 3 all-in, 4 fold.
 * Money leaves a player as it is bet; the pot goes to the winners at the end.
 */
abstract class BetRound extends Games.Round {

	static final int CALL = 1, RAISE = 2, ALL_IN = 3, FOLD = 4;
	static final int START_SECONDS = 5;
	static final long BOT_MILLIS = 1200;
	static final long NEXT_HAND_MILLIS = 8000;

	/** One player's part of the hand. */
	static final class Hand {
		final List<Integer> cards = new ArrayList<Integer>();
		long bet;
		long total;
		boolean folded;
		boolean allIn;
		boolean acted;
	}

	final Map<Rooms.Player, Hand> hands = new LinkedHashMap<Rooms.Player, Hand>();
	final long unit;
	long pot;
	/** The highest bet of the running betting round. */
	long high;
	/** Raises in the running betting round; bots stop raising after two. */
	int raises;
	int street;
	Rooms.Player actor;
	boolean dealt;
	boolean over;
	/** Counts turns, so a timed step of an older turn does nothing. */
	int moves;

	BetRound(Rooms.Table table) {
		super(table);
		unit = table.room.bet;
		for (Rooms.Player p : order)
			if (p.money() > 0)
				hands.put(p, new Hand());
	}

	/** Deals the first cards and opens the first betting round. */
	abstract void deal();

	/** Deals the next street and opens its betting round; false when none is left. */
	abstract boolean nextStreet();

	/** The cards of a player that count at the showdown. */
	List<Integer> showdownCards(Rooms.Player p) {
		return hands.get(p).cards;
	}

	/** The value of a player's hand at the showdown: a higher value is a better hand. */
	long handValue(Rooms.Player p) {
		return Hands.value(showdownCards(p));
	}

	/** The client's hand-type code of a value (its seat effect). */
	int handType(long value) {
		return Hands.type(value);
	}

	@Override
	void start() {
		JSONObject m = Session.reply(1108);
		m.put("success", true);
		m.put("count", START_SECONDS);
		table.tell(m, -1);
		later(START_SECONDS * 1000L, this::begin);
	}

	private void begin() {
		if (dealt)
			return;
		dealt = true;
		deal();
	}

	@Override
	void startNow(Rooms.Player owner) {
		begin();
	}

	@Override
	void move(Rooms.Player p, JSONObject req) {
		if (p == actor && !over)
			act(p, req.optInt("b4"), req.optLong("i4"));
	}

	/** Bots call or check mostly, raise now and then, and fold to a large bet. */
	@Override
	void botMove(Rooms.Player bot) {
		Hand h = hands.get(bot);
		long toCall = high - h.bet;
		int roll = Games.RANDOM.nextInt(10);
		if (toCall > 4 * unit && roll < 4 || toCall > 0 && roll == 0)
			act(bot, FOLD, 0);
		else if (roll >= 8 && raises < 2 && bot.money() > toCall + unit)
			act(bot, RAISE, toCall + unit * (1 + Games.RANDOM.nextInt(2)));
		else
			act(bot, CALL, 0);
	}

	/** Takes money from a player into the pot (as much as it has). */
	long put(Rooms.Player p, long amount) {
		Hand h = hands.get(p);
		amount = Math.max(0, Math.min(amount, p.money()));
		if (p.bot)
			p.botMoney -= amount;
		else
			p.stake -= amount;
		h.bet += amount;
		h.total += amount;
		pot += amount;
		if (p.money() == 0)
			h.allIn = true;
		return amount;
	}

	/** Still in the hand (not folded, not gone). */
	boolean live(Rooms.Player p) {
		Hand h = hands.get(p);
		return !h.folded && !p.out;
	}

	List<Rooms.Player> live() {
		List<Rooms.Player> list = new ArrayList<Rooms.Player>();
		for (Rooms.Player p : hands.keySet())
			if (live(p))
				list.add(p);
		return list;
	}

	/** Can still bet: live and not all-in. */
	boolean betting(Rooms.Player p) {
		return live(p) && !hands.get(p).allIn;
	}

	/** The next player after p in seat order who can still bet, or null. */
	Rooms.Player after(Rooms.Player p) {
		List<Rooms.Player> all = new ArrayList<Rooms.Player>(hands.keySet());
		int i = all.indexOf(p);
		for (int k = 1; k <= all.size(); k++) {
			Rooms.Player q = all.get((i + k) % all.size());
			if (betting(q))
				return q;
		}
		return null;
	}

	/** Starts a betting round with first to act (the bets of the last round are cleared). */
	void openBetting(Rooms.Player first, JSONObject event) {
		for (Hand h : hands.values()) {
			h.bet = 0;
			h.acted = false;
		}
		high = 0;
		raises = 0;
		if (!betting(first))
			first = after(first);
		if (first == null || countBetting() < 2) {
			// nobody left to bet against: the rest is dealt without betting
			event.put("nextId", 0);
			table.tell(event, -1);
			actor = null;
			later(1500, this::roundDone);
			return;
		}
		turnTo(first, event);
	}

	int countBetting() {
		int n = 0;
		for (Rooms.Player p : hands.keySet())
			if (betting(p))
				n++;
		return n;
	}

	/** Gives the turn to p, tells the table (event: the 1104 to send) and times the turn. */
	void turnTo(Rooms.Player p, JSONObject event) {
		actor = p;
		Hand h = hands.get(p);
		event.put("nextId", p.id);
		event.put("callAmount", Math.min(high - h.bet, p.money()));
		event.put("minRaise", unit);
		table.tell(event, -1);
		int ticket = ++moves;
		long delay = p.bot ? BOT_MILLIS + Games.RANDOM.nextInt(800) : p.out ? 300 : Games.turnSeconds(table.room.gameId) * 1000L;
		later(delay, () -> {
			if (moves != ticket || actor != p || over)
				return;
			if (p.bot)
				botMove(p);
			else
				act(p, high > hands.get(p).bet ? FOLD : CALL, 0);
		});
	}

	/** The 1104 frame of the table's messages. */
	JSONObject event(Rooms.Player p, int action, long amount) {
		JSONObject m = Session.reply(1104);
		m.put("success", true);
		m.put("tableId", table.id);
		m.put("playerId", p == null ? 0 : p.id);
		m.put("action", action == 0 ? "" : String.valueOf(action));
		m.put("amount", amount);
		if (p != null) {
			m.put("bet", hands.get(p).bet);
			m.put("money", p.money());
		}
		m.put("pot", pot);
		return m;
	}

	void act(Rooms.Player p, int action, long amount) {
		Hand h = hands.get(p);
		long toCall = high - h.bet;
		long paid = 0;
		switch (action) {
		case RAISE:
			if (amount >= toCall + unit && amount < p.money()) {
				paid = put(p, amount);
				break;
			}
			if (amount < p.money()) {
				paid = put(p, toCall);
				action = CALL;
				break;
			}
			// a raise of all it has
		case ALL_IN:
			paid = put(p, p.money());
			action = ALL_IN;
			break;
		case FOLD:
			h.folded = true;
			break;
		default:
			paid = put(p, toCall);
			action = h.allIn ? ALL_IN : CALL;
			break;
		}
		h.acted = true;
		if (h.bet > high) {
			high = h.bet;
			raises++;
			// a raise: the others act again
			for (Hand o : hands.values())
				if (o != h)
					o.acted = false;
		}
		JSONObject m = event(p, action, paid);
		if (live().size() < 2) {
			m.put("nextId", 0);
			table.tell(m, -1);
			actor = null;
			finish(false);
			return;
		}
		// the next one who has not acted since the last raise or is short of it
		Rooms.Player next = null;
		List<Rooms.Player> all = new ArrayList<Rooms.Player>(hands.keySet());
		int i = all.indexOf(p);
		for (int k = 1; k <= all.size() && next == null; k++) {
			Rooms.Player q = all.get((i + k) % all.size());
			Hand o = hands.get(q);
			if (betting(q) && (!o.acted || o.bet < high))
				next = q;
		}
		if (next == null) {
			m.put("nextId", 0);
			table.tell(m, -1);
			actor = null;
			later(1000, this::roundDone);
			return;
		}
		turnTo(next, m);
	}

	/** A betting round is over: the next street, or the showdown after the last. */
	void roundDone() {
		street++;
		if (!nextStreet())
			finish(true);
	}

	/**
	 * Pays the pot to the best live hand (split on a tie; the last one left takes it all) and
	 * tells the table (1114 GameEndMessage keys), then the next hand follows after a pause.
	 */
	void finish(boolean showdown) {
		over = true;
		actor = null;
		List<Rooms.Player> live = live();
		Map<Rooms.Player, Long> values = new LinkedHashMap<Rooms.Player, Long>();
		long best = -1;
		for (Rooms.Player p : live) {
			long v = showdown ? handValue(p) : 0;
			values.put(p, v);
			best = Math.max(best, v);
		}
		List<Rooms.Player> winners = new ArrayList<Rooms.Player>();
		for (Rooms.Player p : live)
			if (values.get(p) == best)
				winners.add(p);
		Map<Rooms.Player, Long> won = new LinkedHashMap<Rooms.Player, Long>();
		for (int i = 0; i < winners.size(); i++) {
			Rooms.Player w = winners.get(i);
			long share = pot / winners.size() + (i == 0 ? pot % winners.size() : 0);
			won.put(w, share);
			if (w.bot)
				w.botMoney += share;
			else
				w.stake += share;
		}
		pot = 0;

		JSONObject m = Session.reply(1114);
		m.put("success", true);
		m.put("tableId", table.id);
		m.put("winnerId", winners.isEmpty() ? 0 : winners.get(0).id);
		m.put("resultType", showdown && !winners.isEmpty() ? handType(best) : 0);
		JSONArray moneys = new JSONArray(), results = new JSONArray(), scores = new JSONArray(),
				leavers = new JSONArray();
		for (Map.Entry<Rooms.Player, Hand> e : hands.entrySet()) {
			Rooms.Player p = e.getKey();
			moneys.put(new JSONObject().put("userId", p.id).put("money", p.money()));
			JSONObject r = new JSONObject().put("userId", p.id)
					.put("money", won.getOrDefault(p, 0L) - e.getValue().total);
			if (showdown && live.contains(p)) {
				r.put("cards", Games.Deck.text(faces(e.getValue().cards)));
				scores.put(new JSONObject().put("userId", p.id)
						.put("score", winners.size() > 1 && winners.contains(p) ? 0 : handType(values.get(p))));
			}
			results.put(r);
			if (p.leaveAfterRound)
				leavers.put(new JSONObject().put("userId", p.id));
			if (!p.bot)
				p.account.addExp(table.room.gameId, winners.contains(p) ? 20 : 5);
		}
		m.put("moneys", moneys);
		m.put("remainCards", results);
		m.put("scores", scores);
		m.put("leavers", leavers);
		table.tell(m, -1);
		later(NEXT_HAND_MILLIS, () -> Games.rooms.roundOver(table));
	}

	/** The client's card ids (1..52) of deck cards. */
	static List<Integer> faces(List<Integer> cards) {
		List<Integer> ids = new ArrayList<Integer>(cards.size());
		for (int c : cards)
			ids.add(c + 1);
		return ids;
	}
}
