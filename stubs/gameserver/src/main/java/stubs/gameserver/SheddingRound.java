// Stand-in for the real game server, which can't be had. The round of the shedding card games
// (Sâm lốc, Tiến lên): simple rank rules, not a rules engine.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A round of Sâm lốc or Tiến lên at a table of two to four seats: a short pre-start countdown
 * (1108, 1110), the deal (1112), tricks of plays and passes (1104) with a turn time, and the
 * result (1114) once a hand is empty. Cards are the client's deck numbers 1..52: thirteen to a
 * suit, in rank order 3, 4, ... K, A, 2 within each suit; suits in the order spades, clubs,
 * diamonds, hearts.
 */
abstract class SheddingRound extends Games.Round {

	/** Seconds from the start of a round to the deal, unless the owner starts it (1108). */
	static final int COUNTDOWN_SECONDS = 6;
	/** Extra seconds for the deal's animation on the clients before the first turn runs. */
	static final int DEAL_SECONDS = 3;
	/** A bot thinks this long, plus up to a second. */
	static final int BOT_MILLIS = 1200;
	/** From the result to the leavers' going, and to the next round while the clients show it. */
	static final int LEAVE_MILLIS = 2500;
	static final int NEXT_ROUND_MILLIS = 6000;
	/** Between the pass that ends a trick and the new trick. */
	static final int TRICK_PAUSE_MILLIS = 900;

	enum Phase {
		COUNTDOWN, DECLARE, PLAY, OVER
	}

	/** Kinds of play. */
	static final int SINGLE = 1, PAIR = 2, TRIPLE = 3, QUAD = 4, STRAIGHT = 5, PAIR_RUN = 6;

	/** A legal combination of cards; top is the strength of its highest card. */
	static final class Play {
		final int kind;
		final List<Integer> cards;
		final int top;

		Play(int kind, List<Integer> cards, int top) {
			this.kind = kind;
			this.cards = cards;
			this.top = top;
		}

		int size() {
			return cards.size();
		}

		/** How many twos the play holds. */
		int twos() {
			int n = 0;
			for (int c : cards)
				if (rank(c) == TWO)
					n++;
			return n;
		}
	}

	/** Rank of a card: 0 for a three up to 11 for an ace and 12 for a two. */
	static int rank(int card) {
		return (card - 1) % 13;
	}

	static int suit(int card) {
		return (card - 1) / 13;
	}

	static final int ACE = 11, TWO = 12;

	/** The winner of each table's last round, who leads the next one. */
	private static final Map<Integer, Long> WINNERS = new HashMap<Integer, Long>();

	final long bet;
	Phase phase = Phase.COUNTDOWN;
	final Map<Rooms.Player, List<Integer>> hands = new LinkedHashMap<Rooms.Player, List<Integer>>();
	/** Players who have played at least one card this round. */
	final Set<Rooms.Player> played = new HashSet<Rooms.Player>();
	/** The play to beat, null when the current player leads a new trick. */
	Play last;
	Rooms.Player lastPlayer;
	/** Whose move it is; null between tricks and outside the play. */
	Rooms.Player mover;
	final Set<Rooms.Player> passed = new HashSet<Rooms.Player>();
	final Map<Rooms.Player, Integer> timeouts = new HashMap<Rooms.Player, Integer>();
	/** Counts turns, so a turn timer that fires late finds its turn over. */
	private int turnSerial;

	SheddingRound(Rooms.Table table) {
		super(table);
		this.bet = table.room.bet;
	}

	/** Cards dealt to each player. */
	abstract int handSize();

	/** Strength of a card for comparing plays of one kind. */
	abstract int strength(int card);

	/** Whether runs of three or more pairs are a kind of play. */
	abstract boolean pairRuns();

	/** Whether play p cuts ("chặt") last, a play of another kind. */
	abstract boolean cuts(Play p, Play last);

	/** What the owner of a cut play pays the cutter. */
	abstract long cutAmount(Play cut);

	/** Opens the round's play once the hands are dealt (Sâm first opens its báo sâm window). */
	abstract void afterDeal(Rooms.Player leader);

	// ---- the frame: countdown, deal, turns

	@Override
	void start() {
		JSONObject m = Session.reply(1108);
		m.put("success", true);
		m.put("tableId", table.id);
		m.put("count", 0);
		tell(m);
		for (Rooms.Player p : table.seats)
			if (p != null) {
				final Rooms.Player who = p;
				later(p.bot ? BOT_MILLIS + Games.RANDOM.nextInt(1500) : 0, () -> ready(who));
			}
		later(COUNTDOWN_SECONDS * 1000, this::deal);
	}

	/** 1110: a player is ready. */
	private void ready(Rooms.Player p) {
		if (phase != Phase.COUNTDOWN || table.seatOf(p.id) < 0)
			return;
		p.ready = true;
		JSONObject m = Session.reply(1110);
		m.put("playerId", p.id);
		tell(m);
	}

	/** Request 1108 from the table's owner: deal now. */
	@Override
	void startNow(Rooms.Player p) {
		if (phase == Phase.COUNTDOWN && p.id == table.ownerId && table.seated() > 1)
			deal();
	}

	private void deal() {
		if (phase != Phase.COUNTDOWN)
			return;
		order.clear();
		for (Rooms.Player p : table.seats)
			if (p != null)
				order.add(p);
		if (order.size() < 2) {
			table.round = null;
			return;
		}
		// the last round's winner leads, else the holder of the weakest card
		Rooms.Player leader = null;
		Long winner = WINNERS.get(table.id);
		for (Rooms.Player p : order) {
			List<Integer> hand = new ArrayList<Integer>();
			for (int n : deck.draw(handSize()))
				hand.add(n + 1);
			sort(hand);
			hands.put(p, hand);
		}
		for (Rooms.Player p : order)
			if (winner != null && winner == p.id)
				leader = p;
		if (leader == null)
			for (Rooms.Player p : order)
				if (leader == null || strength(hands.get(p).get(0)) < strength(hands.get(leader).get(0)))
					leader = p;
		for (Rooms.Player p : order) {
			if (p.bot)
				continue;
			JSONObject m = Session.reply(1112);
			m.put("tableId", table.id);
			m.put("firstTurnId", leader.id);
			m.put("cards", Games.Deck.text(hands.get(p)));
			m.put("playerCount", order.size());
			p.session.send(m);
		}
		afterDeal(leader);
	}

	/** Gives the turn to p, who leads when last is null; runs its time or the bot's move. */
	void turnTo(Rooms.Player p, int extraSeconds) {
		turn = order.indexOf(p);
		mover = p;
		final int serial = ++turnSerial;
		if (p.bot) {
			later(extraSeconds * 1000 + BOT_MILLIS + Games.RANDOM.nextInt(1000), () -> {
				if (serial == turnSerial)
					botMove(p);
			});
			return;
		}
		int seconds = Games.turnSeconds(table.room.gameId);
		// the client halves the time of a player who let it run out twice in a row; a move in time
		// starts the count again
		if (timeouts.getOrDefault(p, 0) >= 2)
			seconds /= 2;
		later((seconds + extraSeconds + 1) * 1000, () -> {
			if (serial == turnSerial)
				timeUp(p);
		});
	}

	/** The turn ran out: a leader plays its lowest card, anybody else passes. */
	private void timeUp(Rooms.Player p) {
		if (phase != Phase.PLAY || mover != p)
			return;
		timeouts.merge(p, 1, Integer::sum);
		if (last == null)
			play(p, lowestLead(hands.get(p), true), true);
		else
			pass(p, true);
	}

	@Override
	void botMove(Rooms.Player bot) {
		if (phase != Phase.PLAY || mover != bot)
			return;
		List<Integer> hand = hands.get(bot);
		if (last == null) {
			play(bot, lowestLead(hand, false), false);
			return;
		}
		Play beat = lowestBeating(hand, last);
		if (beat == null)
			pass(bot, false);
		else
			play(bot, beat, false);
	}

	/** Request 1104: a play (b5 the cards) or a pass (c11). */
	@Override
	void move(Rooms.Player p, JSONObject req) {
		if (phase != Phase.PLAY || mover != p) {
			refuse(p, "Chưa đến lượt của bạn");
			return;
		}
		if (req.optBoolean("c11")) {
			if (last == null)
				refuse(p, "Bạn đang đi đầu vòng, không thể bỏ lượt");
			else
				pass(p, false);
			return;
		}
		List<Integer> cards = new ArrayList<Integer>();
		try {
			for (String key : req.optString("b5").split("#"))
				if (!key.isEmpty())
					cards.add(Integer.valueOf(key));
		} catch (NumberFormatException e) {
			cards.clear();
		}
		if (cards.isEmpty() || !hands.get(p).containsAll(cards) || new HashSet<Integer>(cards).size() != cards.size()) {
			refuse(p, "Bạn chọn quân bài để đánh");
			return;
		}
		Play play = classify(cards);
		if (play == null) {
			refuse(p, "Quân bài không hợp lệ");
			return;
		}
		if (last != null && !beats(play, last)) {
			refuse(p, "Quân bài không chặn được bài trên bàn");
			return;
		}
		play(p, play, false);
	}

	void refuse(Rooms.Player p, String why) {
		if (p.bot)
			return;
		JSONObject m = Session.reply(1104);
		m.put("tableId", table.id);
		m.put("success", false);
		m.put("errorMessage", why);
		p.session.send(m);
	}

	/** Puts a checked play on the table: a cut pays at once, an empty hand ends the round. */
	void play(Rooms.Player p, Play play, boolean timeout) {
		if (!timeout)
			timeouts.remove(p);
		List<Integer> hand = hands.get(p);
		hand.removeAll(play.cards);
		played.add(p);
		if (hand.isEmpty()) {
			finish(p, play.cards, 0);
			return;
		}
		JSONObject m = moveMessage(p);
		m.put("b5", Games.Deck.text(play.cards));
		m.put("c11", false);
		if (last != null && cuts(play, last)) {
			long amount = pay(lastPlayer, p, cutAmount(last));
			m.put("e0", amount);
			m.put("loserId", lastPlayer.id);
			m.put("winnerId", p.id);
			m.put("count", play.size());
		}
		last = play;
		lastPlayer = p;
		m.put("timeout", timeout);
		m.put("newRound", false);
		Rooms.Player next = nextInTrick(p);
		if (next == p) {
			// everybody else has passed this trick already
			m.put("nextId", 0);
			tell(m);
			endTrick();
			return;
		}
		m.put("nextId", next.id);
		tell(m);
		turnTo(next, 0);
	}

	/** A pass; when all but the last player to play have passed, that player leads a new trick. */
	void pass(Rooms.Player p, boolean timeout) {
		if (!timeout)
			timeouts.remove(p);
		passed.add(p);
		Rooms.Player next = nextInTrick(p);
		JSONObject m = moveMessage(p);
		m.put("c11", true);
		m.put("timeout", timeout);
		m.put("newRound", false);
		if (next != lastPlayer) {
			m.put("nextId", next.id);
			tell(m);
			turnTo(next, 0);
			return;
		}
		m.put("nextId", 0);
		tell(m);
		endTrick();
	}

	/** Nobody is to move for a moment; then the last player to play leads a new trick. */
	private void endTrick() {
		mover = null;
		final int serial = ++turnSerial;
		later(TRICK_PAUSE_MILLIS, () -> {
			if (serial == turnSerial && phase == Phase.PLAY)
				newTrick(lastPlayer.out ? nextInTrick(lastPlayer) : lastPlayer);
		});
	}

	/** 1104 with no cards and newRound: the table is cleared and leader plays first. */
	void newTrick(Rooms.Player leader) {
		last = null;
		passed.clear();
		JSONObject m = moveMessage(leader);
		m.put("b5", "");
		m.put("c11", false);
		m.put("newRound", true);
		m.put("nextId", leader.id);
		tell(m);
		turnTo(leader, 0);
	}

	JSONObject moveMessage(Rooms.Player p) {
		JSONObject m = Session.reply(1104);
		m.put("tableId", table.id);
		m.put("success", true);
		m.put("playerId", p.id);
		return m;
	}

	/** The next player after p who is still in the round and has not passed this trick. */
	Rooms.Player nextInTrick(Rooms.Player p) {
		int i = order.indexOf(p);
		for (int k = 1; k <= order.size(); k++) {
			Rooms.Player q = order.get((i + k) % order.size());
			if (!q.out && (q == lastPlayer || !passed.contains(q)))
				return q;
		}
		return p;
	}

	/** For one who sits down during the round: how many cards each player holds. */
	@Override
	void describe(Rooms.Player p, JSONObject row) {
		if (hands.containsKey(p))
			row.put("numHand", hands.get(p).size());
	}

	/**
	 * A player left during the round. Before the deal the deal simply leaves him out; after it he
	 * loses his cards, and the last one still in wins.
	 */
	@Override
	void left(Rooms.Player p) {
		if (phase == Phase.COUNTDOWN || phase == Phase.OVER || !hands.containsKey(p))
			return;
		List<Rooms.Player> still = new ArrayList<Rooms.Player>();
		for (Rooms.Player q : order)
			if (!q.out)
				still.add(q);
		if (still.size() == 1) {
			finish(still.get(0), new ArrayList<Integer>(), 0);
		} else if (mover == p) {
			Rooms.Player next = nextInTrick(p);
			if (last == null || next == lastPlayer)
				newTrick(next);
			else
				turnTo(next, 0);
		}
	}

	// ---- the result

	/** What a loser holding hand pays: the bet per card left, twice that when he played none. */
	long penalty(Rooms.Player loser) {
		long cards = hands.get(loser).size();
		return bet * cards * (played.contains(loser) ? 1 : 2);
	}

	/** The round ends with a winner: each other player pays his penalty. */
	void finish(Rooms.Player winner, List<Integer> lastCards, int resultType) {
		Map<Rooms.Player, Long> change = new LinkedHashMap<Rooms.Player, Long>();
		for (Rooms.Player p : order)
			change.put(p, 0L);
		for (Rooms.Player p : order)
			if (p != winner)
				settle(change, p, winner, penalty(p));
		result(winner, lastCards, resultType, change);
	}

	/** Moves up to amount (what from has) from one player to another and notes it in change. */
	void settle(Map<Rooms.Player, Long> change, Rooms.Player from, Rooms.Player to, long amount) {
		long paid = pay(from, to, amount);
		change.merge(from, -paid, Long::sum);
		change.merge(to, paid, Long::sum);
	}

	/** Moves money between two players, never more than the payer has; returns the sum moved. */
	static long pay(Rooms.Player from, Rooms.Player to, long amount) {
		long paid = Math.max(0, Math.min(amount, from.money()));
		addMoney(from, -paid);
		addMoney(to, paid);
		return paid;
	}

	static void addMoney(Rooms.Player p, long amount) {
		if (p.bot)
			p.botMoney += amount;
		else
			p.account.gold += amount;
	}

	/** 1114: the last cards, money, hands left and who leaves; then the table goes on. */
	void result(Rooms.Player winner, List<Integer> lastCards, int resultType, Map<Rooms.Player, Long> change) {
		phase = Phase.OVER;
		mover = null;
		turnSerial++;
		WINNERS.put(table.id, winner.id);
		long minimum = bet * Rooms.MIN_MULTIPLE;
		List<Rooms.Player> leavers = new ArrayList<Rooms.Player>();
		JSONArray moneys = new JSONArray(), scores = new JSONArray(), remain = new JSONArray(), leaving = new JSONArray();
		for (Rooms.Player p : order) {
			if (!p.bot)
				p.account.addExp(table.room.gameId, p == winner ? 10 : 3);
			// a bot out of money buys in again
			if (p.bot && p.botMoney < minimum)
				p.botMoney = minimum * 10;
			moneys.put(new JSONObject().put("userId", p.id).put("money", p.money()));
			scores.put(new JSONObject().put("userId", p.id).put("score", hands.get(p).size()));
			remain.put(new JSONObject().put("userId", p.id).put("cards", Games.Deck.text(hands.get(p)))
					.put("money", change.get(p)).put("extraCards", ""));
			if (!p.out && !p.bot && (p.leaveAfterRound || p.money() < minimum)) {
				// Rooms.roundOver takes off those whose connection is gone
				p.leaveAfterRound = true;
				leavers.add(p);
				leaving.put(new JSONObject().put("userId", p.id));
			}
		}
		long newOwner = 0;
		if (leavers.contains(table.owner()))
			for (Rooms.Player p : table.seats)
				if (p != null && !p.bot && !leavers.contains(p)) {
					newOwner = p.id;
					break;
				}
		JSONObject m = Session.reply(1114);
		m.put("tableId", table.id);
		m.put("success", true);
		m.put("winnerId", winner.id);
		m.put("resultType", resultType);
		m.put("cards", Games.Deck.text(lastCards));
		m.put("moneys", moneys);
		m.put("scores", scores);
		m.put("remainCards", remain);
		m.put("leavers", leaving);
		m.put("newOwnerId", newOwner);
		tell(m);
		// the leavers go once their clients have shown the result, before a lobby would send them
		// back to this table (1100)
		later(LEAVE_MILLIS, () -> {
			for (Rooms.Player p : leavers)
				if (table.find(p.id) == p && p.session.account != null)
					Games.rooms.leave(p.session, 0);
		});
		later(NEXT_ROUND_MILLIS, () -> Games.rooms.roundOver(table));
	}

	// ---- plays

	void sort(List<Integer> cards) {
		cards.sort(Comparator.comparingInt(this::strength));
	}

	/** The kind of play the cards make, or null when they make none. */
	Play classify(List<Integer> cards) {
		List<Integer> c = new ArrayList<Integer>(cards);
		sort(c);
		int n = c.size();
		int top = strength(c.get(n - 1));
		boolean sameRank = true;
		for (int x : c)
			sameRank &= rank(x) == rank(c.get(0));
		if (sameRank && n <= 4)
			return new Play(n == 1 ? SINGLE : n == 2 ? PAIR : n == 3 ? TRIPLE : QUAD, c, top);
		if (n >= 3 && run(c, 1))
			return new Play(STRAIGHT, c, top);
		if (pairRuns() && n >= 6 && n % 2 == 0 && run(c, 2))
			return new Play(PAIR_RUN, c, top);
		return null;
	}

	/** Cards sorted by strength form a run of consecutive ranks, each rank step times; no twos. */
	private static boolean run(List<Integer> sorted, int step) {
		for (int i = 0; i < sorted.size(); i++) {
			int r = rank(sorted.get(i));
			if (r == TWO || r != rank(sorted.get(0)) + i / step)
				return false;
		}
		return true;
	}

	/** p beats last: the same kind and size with a higher top card, or a cut. */
	boolean beats(Play p, Play last) {
		if (p.kind == last.kind && p.size() == last.size())
			return p.top > last.top;
		return cuts(p, last);
	}

	/** The play of the lowest rank in the hand, all its cards; a single when asked. */
	Play lowestLead(List<Integer> hand, boolean single) {
		List<Integer> cards = new ArrayList<Integer>();
		for (int c : hand)
			if (rank(c) == rank(hand.get(0)) && (cards.isEmpty() || !single))
				cards.add(c);
		return classify(cards);
	}

	/** The weakest play in the hand that beats last, other kinds (cuts) only when no same kind does. */
	Play lowestBeating(List<Integer> hand, Play last) {
		List<Play> options = new ArrayList<Play>();
		Map<Integer, List<Integer>> byRank = new LinkedHashMap<Integer, List<Integer>>();
		for (int c : hand)
			byRank.computeIfAbsent(rank(c), r -> new ArrayList<Integer>()).add(c);
		for (List<Integer> same : byRank.values())
			for (int k = 1; k <= same.size(); k++)
				for (List<Integer> group : subsets(same, k))
					options.add(classify(group));
		for (int len = 3; len <= 12; len++)
			for (int step = 1; step <= 2; step++)
				for (int start = 0; start + len <= ACE + 1; start++) {
					List<Integer> cards = new ArrayList<Integer>();
					for (int r = start; r < start + len && cards != null; r++) {
						List<Integer> same = byRank.get(r);
						if (same == null || same.size() < step)
							cards = null;
						else
							cards.addAll(same.subList(0, step));
					}
					if (cards != null)
						options.add(classify(cards));
				}
		Play best = null;
		for (Play p : options)
			if (p != null && beats(p, last)) {
				boolean same = p.kind == last.kind;
				if (best == null || (same && best.kind != last.kind) || (same == (best.kind == last.kind) && p.top < best.top))
					best = p;
			}
		return best;
	}

	private static List<List<Integer>> subsets(List<Integer> cards, int k) {
		List<List<Integer>> all = new ArrayList<List<Integer>>();
		if (k == 0) {
			all.add(new ArrayList<Integer>());
			return all;
		}
		for (int i = 0; i + k <= cards.size(); i++)
			for (List<Integer> rest : subsets(cards.subList(i + 1, cards.size()), k - 1)) {
				rest.add(0, cards.get(i));
				all.add(rest);
			}
		return all;
	}

	// ---- helpers

	void tell(JSONObject m) {
		table.tell(m, -1);
	}

}
