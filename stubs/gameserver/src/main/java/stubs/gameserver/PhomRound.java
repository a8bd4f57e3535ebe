// Stand-in for the real game server, which can't be had. Not a rules engine: a round of Phỏm,
// plain enough to play against bots.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A round of Phỏm (game 4). It waits for the owner's ready (1108, told as 1110; after READY_SECONDS
 * it deals anyway), deals nine cards and ten to the first player (1112), and runs the turns: a
 * player draws (1125) or eats the last discard when it makes a meld (1126), then discards (1104 b4);
 * the fourth discard comes after laying the melds down (1127 b4 "a#b#c;d#e#f") and sending cards
 * onto laid melds (1128 b5 card, b19 player, f3 group). Every move is told to the table as 1104
 * with the client's BaoSamMessage keys and "move" = the request's mid. The round ends with ù, or
 * after four discards each (or an empty pile), and pays by rank (1114). Cards are the client's
 * numbers 1..52, 13 to a suit, so a card's face is (card - 1) % 13 + 1.
 */
final class PhomRound extends Games.Round {

	static final int READY_SECONDS = 30;
	static final long BOT_MILLIS = 1200;
	static final long FIRST_MOVE_MILLIS = 2500;
	static final long NEXT_ROUND_MILLIS = 9000;
	static final int DISCARD = 1104, DRAW = 1125, EAT = 1126, LAY = 1127, SEND = 1128;

	/** One player's part of the round. */
	static final class Hand {
		final List<Integer> cards = new ArrayList<Integer>();
		final List<Integer> eaten = new ArrayList<Integer>();
		final List<Integer> discards = new ArrayList<Integer>();
		final List<List<Integer>> groups = new ArrayList<List<Integer>>();
		/** Discards made. */
		int turns;
		/** This turn's draw or eat is done. */
		boolean drawn;
		/** The melds are down (none for a player who is móm). */
		boolean laid;
	}

	final Map<Rooms.Player, Hand> hands = new LinkedHashMap<Rooms.Player, Hand>();
	final List<Integer> pile = new ArrayList<Integer>();
	final long unit;
	Rooms.Player actor;
	Integer lastDiscard;
	Rooms.Player lastDiscarder;
	boolean dealt;
	boolean over;
	/** Counts turns and steps, so a timed step of an older one does nothing. */
	int moves;
	/** The step being made is a human's timeout. */
	boolean timeout;

	PhomRound(Rooms.Table table) {
		super(table);
		unit = table.room.bet;
	}

	@Override
	void start() {
		for (Rooms.Player p : table.seats)
			if (p != null && p.bot)
				tellReady(p);
		later(READY_SECONDS * 1000L, this::deal);
	}

	/** The owner's ready: the round deals at once. */
	@Override
	void startNow(Rooms.Player owner) {
		if (dealt)
			return;
		tellReady(owner);
		JSONObject m = Session.reply(1108);
		m.put("success", true);
		m.put("count", 0);
		table.tell(m, -1);
		later(1000, this::deal);
	}

	private void tellReady(Rooms.Player p) {
		p.ready = true;
		JSONObject m = Session.reply(1110);
		m.put("playerId", p.id);
		table.tell(m, -1);
	}

	private void deal() {
		if (dealt)
			return;
		// whoever sits at the table now plays, starting after the owner
		order.clear();
		int first = Math.max(0, table.seatOf(table.ownerId));
		for (int i = 1; i <= table.seats.length; i++) {
			Rooms.Player p = table.seats[(first + i) % table.seats.length];
			if (p != null && p.money() >= unit)
				order.add(p);
		}
		if (order.size() < 2) {
			Games.rooms.roundOver(table);
			return;
		}
		dealt = true;
		for (int c : deck.draw(52))
			pile.add(c + 1);
		for (int i = 0; i < order.size(); i++) {
			Hand h = new Hand();
			for (int n = i == 0 ? 10 : 9; n > 0; n--)
				h.cards.add(pile.remove(pile.size() - 1));
			hands.put(order.get(i), h);
		}
		turn = 0;
		actor = order.get(0);
		hands.get(actor).drawn = true;
		for (Rooms.Player p : order) {
			if (p.bot)
				continue;
			JSONObject m = Session.reply(1112);
			m.put("tableId", table.id);
			m.put("firstTurnId", actor.id);
			m.put("cards", Games.Deck.text(hands.get(p).cards));
			m.put("playerCount", order.size());
			p.session.send(m);
		}
		schedule(actor, FIRST_MOVE_MILLIS);
	}

	/** The player's next step later: a bot's move, or a person's turn running out. */
	private void schedule(Rooms.Player p, long millis) {
		int at = ++moves;
		long delay = p.bot ? millis : Games.turnSeconds(table.room.gameId) * 1000L;
		later(delay, () -> {
			if (at != moves || over || p != actor)
				return;
			if (p.bot) {
				step(p);
			} else {
				// a person who let the turn run out: the table plays it for them
				timeout = true;
				while (!over && actor == p)
					step(p);
				timeout = false;
			}
		});
	}

	/** A player who leaves during the round: his turn is played out at once, as at a timeout. */
	@Override
	void left(Rooms.Player p) {
		if (!dealt || over || !hands.containsKey(p))
			return;
		int still = 0;
		for (Rooms.Player q : order)
			still += q.out ? 0 : 1;
		if (still < 2) {
			end();
			return;
		}
		timeout = true;
		while (!over && actor == p)
			step(p);
		timeout = false;
	}

	@Override
	void botMove(Rooms.Player bot) {
		step(bot);
	}

	/**
	 * One step of a simple player: eat the discard when it makes a meld, else draw; on the fourth
	 * turn lay the best melds down and send what fits; then discard the highest loose card.
	 */
	private void step(Rooms.Player p) {
		Hand h = hands.get(p);
		if (!h.drawn) {
			if (lastDiscard != null && canEat(h.cards, h.eaten, lastDiscard))
				eat(p);
			else
				draw(p);
		} else if (h.turns == 3 && !h.laid) {
			layDown(p, melds(h));
		} else if (h.turns == 3 && sendOne(p)) {
			// one card sent; the next step sends more or discards
		} else {
			discard(p, worstLoose(h));
		}
		if (!over && actor == p && p.bot)
			schedule(p, BOT_MILLIS);
	}

	@Override
	void move(Rooms.Player p, JSONObject req) {
		if (!dealt || over || p != actor) {
			refuse(p, "Chưa đến lượt của bạn");
			return;
		}
		Hand h = hands.get(p);
		switch (req.optInt("mid")) {
		case DRAW:
			if (h.drawn)
				refuse(p, "Bạn đã bốc bài rồi");
			else
				draw(p);
			break;
		case EAT:
			if (h.drawn || lastDiscard == null)
				refuse(p, "Không có quân bài để ăn");
			else if (!canEat(h.cards, h.eaten, lastDiscard))
				refuse(p, "Quân bài này không tạo thành phỏm");
			else
				eat(p);
			break;
		case LAY:
			List<List<Integer>> groups = parseGroups(req.optString("b4"));
			String wrong = checkLay(h, groups);
			if (wrong != null)
				refuse(p, wrong);
			else
				layDown(p, groups);
			break;
		case SEND:
			Hand target = null;
			for (Map.Entry<Rooms.Player, Hand> e : hands.entrySet())
				if (e.getKey().id == req.optLong("b19"))
					target = e.getValue();
			int g = req.optInt("f3");
			int card = parseInt(req.optString("b5"));
			if (h.turns != 3 || !h.laid || !h.drawn || target == null || g < 0 || g >= target.groups.size()
					|| !h.cards.contains(card) || h.eaten.contains(card) || !fits(card, target.groups.get(g)))
				refuse(p, "Không gửi được quân bài này");
			else
				send(p, card, req.optLong("b19"), g);
			break;
		default:
			card = req.optInt("b4");
			if (!h.drawn)
				refuse(p, "Bạn phải bốc hoặc ăn bài trước");
			else if (!h.cards.contains(card) || h.eaten.contains(card))
				refuse(p, "Không đánh được quân bài này");
			else
				discard(p, card);
			break;
		}
		if (!over && actor == p)
			schedule(p, 0);
	}

	private void draw(Rooms.Player p) {
		if (pile.isEmpty()) {
			end();
			return;
		}
		Hand h = hands.get(p);
		int card = pile.remove(pile.size() - 1);
		h.cards.add(card);
		h.drawn = true;
		lastDiscard = null;
		for (Rooms.Player to : order)
			if (!to.bot && !to.out) {
				JSONObject m = moveMessage(p, DRAW, to == p ? "" + card : "");
				to.session.send(m);
			}
		if (isU(h))
			u(p, null);
	}

	/** Eats the last discard; its discarder pays a bet, four on the last turn (ăn chốt). */
	private void eat(Rooms.Player p) {
		Hand h = hands.get(p);
		int card = lastDiscard;
		Rooms.Player from = lastDiscarder;
		hands.get(from).discards.remove(Integer.valueOf(card));
		h.cards.add(card);
		h.eaten.add(card);
		h.drawn = true;
		lastDiscard = null;
		long amount = pay(from, p, unit * (h.turns == 3 ? 4 : 1));
		JSONObject m = moveMessage(p, EAT, "" + card);
		m.put("e0", amount);
		m.put("loserId", from.id);
		m.put("winnerId", p.id);
		table.tell(m, -1);
		if (isU(h))
			u(p, from);
	}

	private void layDown(Rooms.Player p, List<List<Integer>> groups) {
		Hand h = hands.get(p);
		StringBuilder text = new StringBuilder();
		for (List<Integer> group : groups) {
			h.cards.removeAll(group);
			h.groups.add(new ArrayList<Integer>(group));
			text.append(text.length() > 0 ? ";" : "").append(Games.Deck.text(group));
		}
		h.laid = true;
		table.tell(moveMessage(p, LAY, text.toString()), -1);
	}

	private void send(Rooms.Player p, int card, long targetId, int group) {
		Hand h = hands.get(p);
		h.cards.remove(Integer.valueOf(card));
		for (Map.Entry<Rooms.Player, Hand> e : hands.entrySet())
			if (e.getKey().id == targetId)
				e.getValue().groups.get(group).add(card);
		JSONObject m = moveMessage(p, SEND, "" + card);
		m.put("targetId", targetId);
		m.put("group", group);
		table.tell(m, -1);
	}

	/** A bot or a timeout sends the first loose card that fits a laid meld; false when none does. */
	private boolean sendOne(Rooms.Player p) {
		Hand h = hands.get(p);
		List<Integer> loose = new ArrayList<Integer>(h.cards);
		loose.removeAll(h.eaten);
		for (int card : loose)
			for (Map.Entry<Rooms.Player, Hand> e : hands.entrySet())
				for (int g = 0; g < e.getValue().groups.size(); g++)
					if (h.laid && e.getKey() != p && fits(card, e.getValue().groups.get(g))) {
						send(p, card, e.getKey().id, g);
						return true;
					}
		return false;
	}

	private void discard(Rooms.Player p, int card) {
		Hand h = hands.get(p);
		if (h.turns == 3 && !h.laid)
			layDown(p, melds(h));
		h.cards.remove(Integer.valueOf(card));
		h.discards.add(card);
		h.turns++;
		h.drawn = false;
		lastDiscard = card;
		lastDiscarder = p;
		boolean done = true;
		for (Rooms.Player o : order)
			done &= o.out || hands.get(o).turns >= 4;
		Rooms.Player next = done ? null : next();
		JSONObject m = moveMessage(p, DISCARD, "" + card);
		m.put("nextId", next == null ? 0 : next.id);
		table.tell(m, -1);
		if (next == null) {
			end();
			return;
		}
		actor = next;
		schedule(next, BOT_MILLIS);
	}

	/** A 1104 telling one move (BaoSamMessage keys). */
	private JSONObject moveMessage(Rooms.Player p, int move, String cards) {
		JSONObject m = Session.reply(1104);
		m.put("tableId", table.id);
		m.put("success", true);
		m.put("playerId", p.id);
		m.put("move", move);
		m.put("b5", cards);
		m.put("nextId", p.id);
		m.put("count", pile.size());
		m.put("timeout", timeout);
		return m;
	}

	private void refuse(Rooms.Player p, String why) {
		if (p.bot)
			return;
		JSONObject m = Session.reply(1104);
		m.put("tableId", table.id);
		m.put("success", false);
		m.put("errorMessage", why);
		p.session.send(m);
	}

	/** Moves money from one player to another, no more than the payer has; the amount moved. */
	private static long pay(Rooms.Player from, Rooms.Player to, long amount) {
		amount = Math.min(amount, from.money());
		if (from.bot)
			from.botMoney -= amount;
		else
			from.account.gold -= amount;
		if (to.bot)
			to.botMoney += amount;
		else
			to.account.gold += amount;
		return amount;
	}

	/** Ù: every other player pays five bets to the winner, or the one who fed the last card (đền) pays for all. */
	private void u(Rooms.Player winner, Rooms.Player den) {
		Map<Rooms.Player, Long> change = new LinkedHashMap<Rooms.Player, Long>();
		for (Rooms.Player p : order)
			if (p != winner && !p.out) {
				long paid = pay(den != null ? den : p, winner, 5 * unit);
				Rooms.Player payer = den != null ? den : p;
				change.merge(payer, -paid, Long::sum);
				change.merge(winner, paid, Long::sum);
			}
		finish(winner, den != null ? 2 : 1, change);
	}

	/**
	 * The end after the last discards: everyone not yet down lays their melds; móm (no meld) ranks
	 * last, the others by the points of their loose cards, and each pays the first by rank: nhì one
	 * bet, ba two, bét three, móm four.
	 */
	private void end() {
		List<Rooms.Player> ranked = new ArrayList<Rooms.Player>();
		for (Rooms.Player p : order)
			if (!p.out) {
				Hand h = hands.get(p);
				if (!h.laid)
					layDown(p, melds(h));
				ranked.add(p);
			}
		// a stable sort: equal points keep the turn order
		Collections.sort(ranked, (a, b) -> {
			Hand x = hands.get(a), y = hands.get(b);
			int mom = Boolean.compare(x.groups.isEmpty(), y.groups.isEmpty());
			return mom != 0 ? mom : points(x.cards) - points(y.cards);
		});
		Rooms.Player winner = ranked.get(0);
		Map<Rooms.Player, Long> change = new LinkedHashMap<Rooms.Player, Long>();
		for (int r = 1; r < ranked.size(); r++) {
			Rooms.Player p = ranked.get(r);
			int times = hands.get(p).groups.isEmpty() ? 4 : r == ranked.size() - 1 ? 3 : r;
			long paid = pay(p, winner, times * unit);
			change.merge(p, -paid, Long::sum);
			change.merge(winner, paid, Long::sum);
		}
		finish(winner, 0, change);
	}

	/** The result (1114, GameEndMessage keys), and the next round after a while. */
	private void finish(Rooms.Player winner, int type, Map<Rooms.Player, Long> change) {
		over = true;
		moves++;
		JSONObject m = Session.reply(1114);
		m.put("success", true);
		m.put("tableId", table.id);
		m.put("winnerId", winner.id);
		m.put("resultType", type);
		JSONArray moneys = new JSONArray(), results = new JSONArray(), scores = new JSONArray(), leavers = new JSONArray();
		for (Rooms.Player p : order) {
			Hand h = hands.get(p);
			moneys.put(new JSONObject().put("userId", p.id).put("money", p.money()));
			scores.put(new JSONObject().put("userId", p.id).put("score", points(h.cards)));
			results.put(new JSONObject().put("userId", p.id).put("cards", Games.Deck.text(h.cards))
					.put("money", change.getOrDefault(p, 0L)));
			if (p.leaveAfterRound)
				leavers.put(new JSONObject().put("userId", p.id));
			if (!p.bot)
				p.account.addExp(table.room.gameId, p == winner ? 20 : 5);
			if (!p.bot)
				p.ready = false;
		}
		m.put("moneys", moneys);
		m.put("scores", scores);
		m.put("remainCards", results);
		m.put("leavers", leavers);
		table.tell(m, -1);
		// the leavers go once their clients have shown the result, before a lobby would send them
		// back to this table (1100), as at the shedding games
		later(SheddingRound.LEAVE_MILLIS, () -> {
			for (Rooms.Player p : order)
				if (!p.bot && p.leaveAfterRound && table.find(p.id) == p && p.session.account != null)
					Games.rooms.leave(p.session, 0);
		});
		later(NEXT_ROUND_MILLIS, () -> Games.rooms.roundOver(table));
	}

	/** For one who sits down during the round: the seat's discards, eaten cards and laid melds. */
	@Override
	void describe(Rooms.Player p, JSONObject row) {
		Hand h = hands.get(p);
		if (h == null)
			return;
		row.put("cardRemovedsRaw", Games.Deck.text(h.discards));
		row.put("eatCardsRaw", Games.Deck.text(h.eaten));
		StringBuilder groups = new StringBuilder();
		for (List<Integer> g : h.groups)
			groups.append(groups.length() > 0 ? ";" : "").append(Games.Deck.text(g));
		row.put("downCardRaw", groups.toString());
		row.put("numHand", h.cards.size());
	}

	// the rules, as the client's PhomRules has them

	static int face(int card) {
		return (card - 1) % 13 + 1;
	}

	static int points(List<Integer> cards) {
		int sum = 0;
		for (int c : cards)
			sum += face(c);
		return sum;
	}

	/** Three or more of a face, or three or more of a suit in a row (A low). */
	static boolean isMeld(List<Integer> cards) {
		if (cards.size() < 3)
			return false;
		List<Integer> sorted = new ArrayList<Integer>(cards);
		Collections.sort(sorted);
		boolean sameFace = true, run = true;
		for (int i = 1; i < sorted.size(); i++) {
			sameFace &= face(sorted.get(i)) == face(sorted.get(0));
			run &= sorted.get(i) == sorted.get(i - 1) + 1 && face(sorted.get(i)) == face(sorted.get(i - 1)) + 1;
		}
		return sameFace || run;
	}

	static boolean fits(int card, List<Integer> group) {
		List<Integer> with = new ArrayList<Integer>(group);
		with.add(card);
		return isMeld(with);
	}

	/**
	 * Disjoint melds with at most one eaten card each, holding every eaten card, that leave the
	 * fewest points loose; null when the eaten cards can't all be placed.
	 */
	static List<List<Integer>> bestMelds(List<Integer> hand, List<Integer> eaten) {
		List<List<Integer>> candidates = new ArrayList<List<Integer>>();
		for (int f = 1; f <= 13; f++) {
			List<Integer> same = new ArrayList<Integer>();
			for (int c : hand)
				if (face(c) == f)
					same.add(c);
			if (same.size() >= 3)
				candidates.add(same);
			if (same.size() == 4)
				for (int skip = 0; skip < 4; skip++) {
					List<Integer> three = new ArrayList<Integer>(same);
					three.remove(skip);
					candidates.add(three);
				}
		}
		for (int c : hand) {
			List<Integer> run = new ArrayList<Integer>();
			run.add(c);
			for (int next = c + 1; face(next) > face(c) && hand.contains(next); next++) {
				run.add(next);
				if (run.size() >= 3)
					candidates.add(new ArrayList<Integer>(run));
			}
		}
		List<List<Integer>> best = new ArrayList<List<Integer>>();
		int[] bestLoose = { Integer.MAX_VALUE };
		search(candidates, 0, new ArrayList<Integer>(), new ArrayList<List<Integer>>(), hand, eaten, best, bestLoose);
		return bestLoose[0] == Integer.MAX_VALUE ? null : best;
	}

	private static void search(List<List<Integer>> candidates, int from, List<Integer> used, List<List<Integer>> chosen,
			List<Integer> hand, List<Integer> eaten, List<List<Integer>> best, int[] bestLoose) {
		if (used.containsAll(eaten)) {
			int loose = points(hand) - points(used);
			if (loose < bestLoose[0]) {
				bestLoose[0] = loose;
				best.clear();
				best.addAll(chosen);
			}
		}
		for (int i = from; i < candidates.size(); i++) {
			List<Integer> meld = candidates.get(i);
			int eatenIn = 0;
			boolean free = true;
			for (int c : meld) {
				free &= !used.contains(c);
				eatenIn += eaten.contains(c) ? 1 : 0;
			}
			if (free && eatenIn <= 1) {
				used.addAll(meld);
				chosen.add(meld);
				search(candidates, i + 1, used, chosen, hand, eaten, best, bestLoose);
				chosen.remove(chosen.size() - 1);
				used.removeAll(meld);
			}
		}
	}

	/** The melds a hand lays down, none when its eaten cards don't fit. */
	static List<List<Integer>> melds(Hand h) {
		List<List<Integer>> best = bestMelds(h.cards, h.eaten);
		return best == null ? new ArrayList<List<Integer>>() : best;
	}

	static boolean canEat(List<Integer> hand, List<Integer> eaten, int card) {
		List<Integer> h = new ArrayList<Integer>(hand);
		h.add(card);
		List<Integer> e = new ArrayList<Integer>(eaten);
		e.add(card);
		return bestMelds(h, e) != null;
	}

	/** Ù: ten cards in melds but one at most, or nine in melds. */
	static boolean isU(Hand h) {
		List<List<Integer>> melds = bestMelds(h.cards, h.eaten);
		if (melds == null)
			return false;
		int in = 0;
		for (List<Integer> m : melds)
			in += m.size();
		return h.groups.isEmpty() && h.cards.size() - in <= Math.max(0, h.cards.size() - 9);
	}

	/** The loose card a simple player discards: the highest face outside the best melds. */
	static int worstLoose(Hand h) {
		List<List<Integer>> melds = bestMelds(h.cards, h.eaten);
		List<Integer> loose = new ArrayList<Integer>(h.cards);
		if (melds != null)
			for (List<Integer> m : melds)
				loose.removeAll(m);
		loose.removeAll(h.eaten);
		if (loose.isEmpty()) {
			loose.addAll(h.cards);
			loose.removeAll(h.eaten);
		}
		if (loose.isEmpty())
			loose.addAll(h.cards);
		int worst = loose.get(0);
		for (int c : loose)
			if (face(c) > face(worst))
				worst = c;
		return worst;
	}

	/** Why a lay-down is refused, or null: melds of the own cards, one eaten card each, all eaten down. */
	private static String checkLay(Hand h, List<List<Integer>> groups) {
		if (h.turns != 3 || !h.drawn || h.laid)
			return "Chưa đến lượt hạ phỏm";
		List<Integer> used = new ArrayList<Integer>();
		for (List<Integer> g : groups) {
			int eatenIn = 0;
			for (int c : g) {
				if (!h.cards.contains(c) || used.contains(c))
					return "Quân bài không có trên tay";
				used.add(c);
				eatenIn += h.eaten.contains(c) ? 1 : 0;
			}
			if (!isMeld(g) || eatenIn > 1)
				return "Các quân bài đã chọn không tạo thành phỏm";
		}
		if (!used.containsAll(h.eaten))
			return "Phải hạ cả các phỏm có quân đã ăn";
		return null;
	}

	private static List<List<Integer>> parseGroups(String text) {
		List<List<Integer>> groups = new ArrayList<List<Integer>>();
		for (String g : text.split(";")) {
			List<Integer> group = new ArrayList<Integer>();
			for (String c : g.split("#"))
				if (!c.isEmpty())
					group.add(parseInt(c));
			if (!group.isEmpty())
				groups.add(group);
		}
		return groups;
	}

	private static int parseInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
