// Stand-in for the real game server, which can't be had. Not a rules engine: a plain hand of Texas
// hold'em against bots.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Texas hold'em, seven seats: the dealer button moves one seat each hand, the small blind (half a
 * bet) and the big blind (one bet) are posted, two cards each (1112, with the first to act), then
 * betting rounds before the flop (three board cards), the turn and the river, and the best five of
 * seven win. The blinds go to the table as an 1104 with dealerId, smallBlindId, bigBlindId and
 * blind; board cards as its "cards".
 */
final class PokerRound extends BetRound {

	/** The last dealer of each table (table id to player id). */
	static final Map<Integer, Long> DEALERS = new ConcurrentHashMap<Integer, Long>();

	final List<Integer> board = new ArrayList<Integer>();
	Rooms.Player dealer;

	PokerRound(Rooms.Table table) {
		super(table);
	}

	@Override
	void deal() {
		List<Rooms.Player> all = new ArrayList<Rooms.Player>(hands.keySet());
		Long last = DEALERS.get(table.id);
		int d = 0;
		for (int i = 0; i < all.size(); i++)
			if (last != null && all.get(i).id == last)
				d = (i + 1) % all.size();
		dealer = all.get(d);
		DEALERS.put(table.id, dealer.id);
		// heads-up the dealer posts the small blind
		Rooms.Player small = all.size() == 2 ? dealer : all.get((d + 1) % all.size());
		Rooms.Player big = all.get((all.indexOf(small) + 1) % all.size());
		put(small, unit / 2);
		put(big, unit);
		high = hands.get(big).bet;
		Rooms.Player first = after(big);
		for (Rooms.Player p : all) {
			hands.get(p).cards.addAll(deck.draw(2));
			if (p.bot)
				continue;
			JSONObject m = Session.reply(1112);
			m.put("tableId", table.id);
			m.put("firstTurnId", first == null ? 0 : first.id);
			m.put("playerCount", all.size());
			m.put("cards", Games.Deck.text(faces(hands.get(p).cards)));
			p.session.send(m);
		}
		JSONObject m = event(null, 0, 0);
		m.put("newRound", true);
		m.put("dealerId", dealer.id);
		m.put("smallBlindId", small.id);
		m.put("bigBlindId", big.id);
		m.put("blind", unit);
		if (first == null || countBetting() < 2) {
			m.put("nextId", 0);
			table.tell(m, -1);
			later(1500, this::roundDone);
			return;
		}
		turnTo(first, m);
	}

	@Override
	boolean nextStreet() {
		if (street > 3)
			return false;
		List<Integer> cards = deck.draw(street == 1 ? 3 : 1);
		board.addAll(cards);
		JSONObject m = event(null, 0, 0);
		m.put("newRound", true);
		m.put("cards", Games.Deck.text(faces(cards)));
		openBetting(after(dealer) == null ? dealer : after(dealer), m);
		return true;
	}

	@Override
	List<Integer> showdownCards(Rooms.Player p) {
		List<Integer> seven = new ArrayList<Integer>(hands.get(p).cards);
		seven.addAll(board);
		return seven;
	}
}
