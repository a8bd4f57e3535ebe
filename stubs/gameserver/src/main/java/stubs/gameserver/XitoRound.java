// Stand-in for the real game server, which can't be had. Not a rules engine: a plain hand of Xì Tố
// against bots.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Xì Tố, five seats, stud: everybody antes one bet and gets two cards (1112), chooses the one to
 * show (request 1104 with b4 the card id and c20; bots at once, people within CHOOSE_SECONDS), then
 * a betting round follows each face-up card until each live player has five, and the best five
 * win. The one with the best shown cards bets first. Shown cards go to the table as the 1104
 * "deals" rows (userId, cards).
 */
final class XitoRound extends BetRound {

	static final int CHOOSE_SECONDS = 10;
	/** Streets after the first betting round: the third, fourth and fifth card. */
	static final int STREETS = 3;

	/** Face-up cards of each player; the other card of the first two stays hidden. */
	final Map<Rooms.Player, List<Integer>> shown = new LinkedHashMap<Rooms.Player, List<Integer>>();
	boolean choosing;

	XitoRound(Rooms.Table table) {
		super(table);
	}

	@Override
	void deal() {
		for (Rooms.Player p : hands.keySet()) {
			put(p, unit);
			hands.get(p).cards.addAll(deck.draw(2));
		}
		choosing = true;
		for (Rooms.Player p : hands.keySet()) {
			if (p.bot) {
				shown.put(p, new ArrayList<Integer>(List.of(hands.get(p).cards.get(Games.RANDOM.nextInt(2)))));
				continue;
			}
			JSONObject m = Session.reply(1112);
			m.put("tableId", table.id);
			m.put("firstTurnId", 0);
			m.put("playerCount", hands.size());
			m.put("cards", Games.Deck.text(faces(hands.get(p).cards)));
			p.session.send(m);
		}
		later(CHOOSE_SECONDS * 1000L, this::reveal);
	}

	@Override
	void move(Rooms.Player p, JSONObject req) {
		if (!choosing) {
			super.move(p, req);
			return;
		}
		int card = req.optInt("b4") - 1;
		if (!shown.containsKey(p) && hands.containsKey(p) && hands.get(p).cards.contains(card)) {
			shown.put(p, new ArrayList<Integer>(List.of(card)));
			if (shown.size() == hands.size())
				reveal();
		}
	}

	/** Everybody's shown card goes on the table and the first betting round opens. */
	private void reveal() {
		if (!choosing)
			return;
		choosing = false;
		for (Rooms.Player p : hands.keySet())
			if (!shown.containsKey(p))
				shown.put(p, new ArrayList<Integer>(List.of(hands.get(p).cards.get(0))));
		JSONObject m = event(null, 0, 0);
		m.put("newRound", true);
		JSONArray deals = new JSONArray();
		for (Rooms.Player p : live())
			deals.put(new JSONObject().put("userId", p.id).put("cards", String.valueOf(shown.get(p).get(0) + 1)));
		m.put("deals", deals);
		openBetting(bestShown(), m);
	}

	@Override
	boolean nextStreet() {
		if (street > STREETS)
			return false;
		JSONObject m = event(null, 0, 0);
		m.put("newRound", true);
		JSONArray deals = new JSONArray();
		for (Rooms.Player p : hands.keySet())
			if (live(p)) {
				int card = deck.draw();
				hands.get(p).cards.add(card);
				shown.get(p).add(card);
				deals.put(new JSONObject().put("userId", p.id).put("cards", String.valueOf(card + 1)));
			}
		m.put("deals", deals);
		openBetting(bestShown(), m);
		return true;
	}

	/** The live player whose shown cards rank highest. */
	private Rooms.Player bestShown() {
		Rooms.Player best = null;
		long value = -1;
		for (Rooms.Player p : live()) {
			long v = Hands.value(shown.get(p));
			if (v > value) {
				value = v;
				best = p;
			}
		}
		return best;
	}
}
