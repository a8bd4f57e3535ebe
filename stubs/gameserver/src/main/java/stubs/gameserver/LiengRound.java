// Stand-in for the real game server, which can't be had. Not a rules engine: a plain hand of Liêng
// against bots.
package stubs.gameserver;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Liêng, six seats: everybody antes one bet and gets three cards face down (1112), then one
 * betting round in turn (BetRound: theo, tố, all-in, bỏ; bots mostly call) until all have called,
 * and the best hand takes the pot. A player may fold (úp bỏ) out of turn. Hands, best first: sáp
 * (three of a rank), liêng (three in a row, A-2-3 the lowest, Q-K-A the highest), ảnh (three of
 * J, Q, K), then points: the sum mod 10 with A 1 and J, Q, K 10; ties go to the highest card.
 * The client's hand codes (its seat effects): 12 sáp, 11 liêng, 10 ảnh, else the points.
 */
final class LiengRound extends BetRound {

	static final int ANH = 10, LIENG = 11, SAP = 12;

	LiengRound(Rooms.Table table) {
		super(table);
	}

	/** The countdown opens a moment after the round is made, so that one who just sat gets it at the table. */
	@Override
	void start() {
		later(1500, () -> super.start());
	}

	@Override
	void deal() {
		for (Rooms.Player p : hands.keySet()) {
			put(p, unit);
			hands.get(p).cards.addAll(deck.draw(3));
		}
		Rooms.Player first = hands.keySet().iterator().next();
		for (Rooms.Player p : table.seats) {
			if (p == null || p.bot)
				continue;
			JSONObject m = Session.reply(1112);
			m.put("tableId", table.id);
			m.put("firstTurnId", first.id);
			m.put("playerCount", hands.size());
			m.put("cards", hands.containsKey(p) ? Games.Deck.text(faces(hands.get(p).cards)) : "");
			p.session.send(m);
		}
		// the betting opens once the cards are round
		later(2500, () -> openBetting(first, event(null, 0, 0)));
	}

	/** One betting round only. */
	@Override
	boolean nextStreet() {
		return false;
	}

	/** A fold out of turn: the turn stays where it is. */
	@Override
	void move(Rooms.Player p, JSONObject req) {
		if (p != actor && req.optInt("b4") == FOLD && hands.containsKey(p) && live(p) && !over) {
			hands.get(p).folded = true;
			JSONObject m = event(p, FOLD, 0);
			if (live().size() < 2) {
				m.put("nextId", 0);
				table.tell(m, -1);
				actor = null;
				finish(false);
				return;
			}
			m.put("nextId", actor == null ? 0 : actor.id);
			table.tell(m, -1);
			return;
		}
		super.move(p, req);
	}

	@Override
	long handValue(Rooms.Player p) {
		return value(hands.get(p).cards);
	}

	@Override
	int handType(long value) {
		return value >= 1000 ? ANH - 1 + (int) (value / 1000) : (int) (value / 20);
	}

	/**
	 * A hand's value: the kind (3 sáp, 2 liêng, 1 ảnh, 0 points) in thousands, then the points and
	 * the highest card. Deck cards 0..51, rank card % 13 from 2 (0) to A (12).
	 */
	static long value(List<Integer> cards) {
		int[] r = new int[3];
		for (int i = 0; i < 3; i++)
			r[i] = cards.get(i) % 13;
		Arrays.sort(r);
		if (r[0] == r[2])
			return 3000 + r[2];
		if (r[1] == r[0] + 1 && r[2] == r[1] + 1)
			return 2000 + r[2];
		if (r[0] == 0 && r[1] == 1 && r[2] == 12)
			// A-2-3: the lowest liêng
			return 2000;
		if (r[0] >= 9 && r[2] <= 11)
			return 1000 + r[2];
		int points = 0;
		for (int rank : r)
			points += rank == 12 ? 1 : rank >= 8 ? 10 : rank + 2;
		return points % 10 * 20 + r[2];
	}
}
