// Stand-in for the real game server, which can't be had. Not a rules engine: a plain hand of Ba Cây
// against bots.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ba Cây, six seats: three cards each of the 36-card game (ace to nine; the client's codes are
 * suit * 10 + rank), the points of a hand are the sum of its ranks mod 10. The countdown (1108) is
 * the bet phase: each player bets đặt x1..x5 on the own hand and biên x1..x5 with another player
 * (request 1104: a0 the mode, e0 the multiple, 0 takes a biên back, g21 the seat's player: the
 * bettor for đặt, the other one for biên); the owner's 1108 deals at once. The deal (1112) opens the
 * flip phase, in which kê adds to the own bet up to x5 in all (a0 5, e0 the steps added). Then the
 * result (1114): the best points take the bets (đặt + kê times the table bet) of the others, split
 * on a tie, and each biên pays its multiple to the better of its two. Bets are told as 1104 with
 * the keys of the client's BaoSamMessage: playerId, move (the mode), targetId (biên), e0 (the
 * multiple standing for that mode).
 */
final class BacayRound extends Games.Round {

	static final int DAT = 2, BIEN = 3, KE = 5;
	static final int BET_SECONDS = 12;
	static final long NEXT_HAND_MILLIS = 8000;

	/** Each player's đặt and kê, and its biên with the others (kept both ways). */
	final Map<Rooms.Player, int[]> stakes = new LinkedHashMap<Rooms.Player, int[]>();
	final Map<Rooms.Player, Map<Rooms.Player, Integer>> biens = new LinkedHashMap<Rooms.Player, Map<Rooms.Player, Integer>>();
	final Map<Rooms.Player, List<Integer>> hands = new LinkedHashMap<Rooms.Player, List<Integer>>();
	final long unit;
	boolean dealt;
	boolean over;

	BacayRound(Rooms.Table table) {
		super(table);
		unit = table.room.bet;
		for (Rooms.Player p : order) {
			stakes.put(p, new int[6]);
			biens.put(p, new LinkedHashMap<Rooms.Player, Integer>());
		}
	}

	/** The countdown opens a moment after the round is made, so that one who just sat gets it at the table. */
	@Override
	void start() {
		later(1500, this::open);
	}

	private void open() {
		for (Rooms.Player p : order) {
			JSONObject ready = Session.reply(1110);
			ready.put("playerId", p.id);
			table.tell(ready, -1);
		}
		JSONObject m = Session.reply(1108);
		m.put("success", true);
		m.put("count", BET_SECONDS);
		table.tell(m, -1);
		for (Rooms.Player p : order)
			if (p.bot)
				later(1000 + Games.RANDOM.nextInt((BET_SECONDS - 3) * 1000), () -> botMove(p));
		later(BET_SECONDS * 1000L, this::deal);
	}

	@Override
	void startNow(Rooms.Player owner) {
		deal();
	}

	@Override
	void move(Rooms.Player p, JSONObject req) {
		int mode = req.optInt("a0");
		int n = (int) req.optLong("e0");
		if (!stakes.containsKey(p) || over) {
			refuse(p, "Bạn chưa tham gia ván này");
			return;
		}
		int[] own = stakes.get(p);
		if (mode == KE) {
			if (!dealt)
				refuse(p, "Chưa đến lúc kê");
			else if (n < 1 || own[DAT] + own[KE] + n > 5)
				refuse(p, "Bạn chỉ cược được tới x5");
			else if ((own[DAT] + own[KE] + n) * unit > p.money())
				refuse(p, "Bạn không đủ tiền để kê");
			else {
				own[KE] += n;
				table.tell(bet(p, KE, null, own[KE]), -1);
			}
			return;
		}
		if (dealt) {
			refuse(p, "Đã hết thời gian đặt cược");
			return;
		}
		if (n < 0 || n > 5) {
			refuse(p, "Mức cược từ x1 tới x5");
			return;
		}
		if (mode == DAT) {
			if (n * unit > p.money())
				refuse(p, "Bạn không đủ tiền để đặt mức này");
			else {
				own[DAT] = n;
				table.tell(bet(p, DAT, null, n), -1);
			}
		} else if (mode == BIEN) {
			Rooms.Player q = table.find(req.optLong("g21"));
			if (q == null || q == p || !stakes.containsKey(q))
				refuse(p, "Người chơi này không ở trong ván");
			else if (n * unit > Math.min(p.money(), q.money()))
				refuse(p, "Không đủ tiền cho mức biên này");
			else
				setBien(p, q, n);
		} else {
			refuse(p, "Cược không hợp lệ");
		}
	}

	private void setBien(Rooms.Player p, Rooms.Player q, int n) {
		biens.get(p).put(q, n);
		biens.get(q).put(p, n);
		JSONObject m = bet(p, BIEN, q, n);
		for (Rooms.Player x : List.of(p, q))
			if (!x.bot)
				x.session.send(m);
	}

	/** Bots đặt x1..x3 in the bet phase, now and then a biên with a person, and kê now and then. */
	@Override
	void botMove(Rooms.Player bot) {
		if (over || !stakes.containsKey(bot))
			return;
		int[] own = stakes.get(bot);
		if (dealt) {
			if (own[DAT] + own[KE] < 5 && Games.RANDOM.nextInt(3) == 0 && (own[DAT] + own[KE] + 1) * unit <= bot.money()) {
				own[KE]++;
				table.tell(bet(bot, KE, null, own[KE]), -1);
			}
			return;
		}
		int n = (int) Math.max(1, Math.min(1 + Games.RANDOM.nextInt(3), bot.money() / unit));
		own[DAT] = n;
		table.tell(bet(bot, DAT, null, n), -1);
		for (Rooms.Player q : order)
			if (!q.bot && !q.out && Games.RANDOM.nextInt(4) == 0 && biens.get(bot).get(q) == null
					&& unit <= Math.min(bot.money(), q.money()))
				setBien(bot, q, 1);
	}

	/** The 1104 of a bet (BaoSamMessage keys). */
	JSONObject bet(Rooms.Player p, int mode, Rooms.Player target, int n) {
		JSONObject m = Session.reply(1104);
		m.put("success", true);
		m.put("tableId", table.id);
		m.put("playerId", p.id);
		m.put("move", mode);
		m.put("targetId", target == null ? 0 : target.id);
		m.put("e0", n);
		return m;
	}

	void refuse(Rooms.Player p, String why) {
		if (p.bot)
			return;
		JSONObject m = Session.reply(1104);
		m.put("success", false);
		m.put("tableId", table.id);
		m.put("errorMessage", why);
		p.session.send(m);
	}

	/**
	 * The bets close (who bet nothing plays x1) and three cards go to each; the flip phase runs its
	 * turn time, then the result.
	 */
	void deal() {
		if (dealt || over)
			return;
		dealt = true;
		for (Rooms.Player p : order) {
			if (p.out)
				continue;
			int[] own = stakes.get(p);
			if (own[DAT] == 0) {
				own[DAT] = 1;
				table.tell(bet(p, DAT, null, 1), -1);
			}
			List<Integer> hand = new ArrayList<Integer>();
			while (hand.size() < 3) {
				int c = deck.draw();
				if (c % 13 < 9)
					hand.add(code(c));
			}
			hands.put(p, hand);
		}
		for (Rooms.Player p : table.seats) {
			if (p == null || p.bot)
				continue;
			JSONObject m = Session.reply(1112);
			m.put("tableId", table.id);
			m.put("firstTurnId", 0);
			m.put("playerCount", hands.size());
			m.put("cards", hands.containsKey(p) ? Games.Deck.text(hands.get(p)) : "");
			p.session.send(m);
		}
		for (Rooms.Player p : hands.keySet())
			if (p.bot)
				later(2000 + Games.RANDOM.nextInt(8000), () -> botMove(p));
		later(Games.turnSeconds(table.room.gameId) * 1000L + 1500, this::finish);
	}

	/** The client's code of a deck card 0..51 whose rank (ace = 0) is below nine. */
	static int code(int card) {
		return card / 13 * 10 + card % 13 + 1;
	}

	/** The points of a hand of codes: the sum of the ranks mod 10. */
	static int points(List<Integer> hand) {
		int sum = 0;
		for (int c : hand)
			sum += (c - 1) % 10 + 1;
		return sum % 10;
	}

	/** Pays the bets by the points and tells the table (1114 GameEndMessage keys). */
	void finish() {
		if (over)
			return;
		over = true;
		int best = -1;
		List<Rooms.Player> in = new ArrayList<Rooms.Player>();
		for (Rooms.Player p : hands.keySet())
			if (!p.out) {
				in.add(p);
				best = Math.max(best, points(hands.get(p)));
			}
		List<Rooms.Player> winners = new ArrayList<Rooms.Player>();
		for (Rooms.Player p : in)
			if (points(hands.get(p)) == best)
				winners.add(p);
		Map<Rooms.Player, Long> delta = new LinkedHashMap<Rooms.Player, Long>();
		for (Rooms.Player p : hands.keySet())
			delta.put(p, 0L);
		long won = 0;
		for (Rooms.Player p : in)
			if (!winners.contains(p)) {
				int[] own = stakes.get(p);
				long lost = Math.min(p.money(), (own[DAT] + own[KE]) * unit);
				delta.put(p, -lost);
				won += lost;
			}
		for (int i = 0; i < winners.size(); i++)
			delta.put(winners.get(i), won / winners.size() + (i == 0 ? won % winners.size() : 0));
		for (Rooms.Player p : in)
			for (Map.Entry<Rooms.Player, Integer> b : biens.get(p).entrySet()) {
				Rooms.Player q = b.getKey();
				// each pair once, and only while both are in
				if (p.id < q.id && in.contains(q) && points(hands.get(p)) != points(hands.get(q))) {
					long amount = b.getValue() * unit;
					Rooms.Player better = points(hands.get(p)) > points(hands.get(q)) ? p : q;
					Rooms.Player worse = better == p ? q : p;
					delta.put(better, delta.get(better) + amount);
					delta.put(worse, delta.get(worse) - amount);
				}
			}
		JSONObject m = Session.reply(1114);
		m.put("success", true);
		m.put("tableId", table.id);
		m.put("winnerId", winners.isEmpty() ? 0 : winners.get(0).id);
		m.put("resultType", 0);
		JSONArray moneys = new JSONArray(), results = new JSONArray(), scores = new JSONArray(), leavers = new JSONArray();
		for (Rooms.Player p : hands.keySet()) {
			long d = Math.max(delta.get(p), -p.money());
			if (p.bot)
				p.botMoney += d;
			else {
				p.account.gold += d;
				p.account.addExp(table.room.gameId, d > 0 ? 20 : 5);
			}
			moneys.put(new JSONObject().put("userId", p.id).put("money", p.money()));
			results.put(new JSONObject().put("userId", p.id).put("cards", Games.Deck.text(hands.get(p))).put("money", d));
			scores.put(new JSONObject().put("userId", p.id).put("score", points(hands.get(p))));
			if (p.leaveAfterRound)
				leavers.put(new JSONObject().put("userId", p.id));
		}
		m.put("moneys", moneys);
		m.put("remainCards", results);
		m.put("scores", scores);
		m.put("leavers", leavers);
		table.tell(m, -1);
		later(NEXT_HAND_MILLIS, () -> Games.rooms.roundOver(table));
	}
}
