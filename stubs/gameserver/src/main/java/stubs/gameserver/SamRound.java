// Stand-in for the real game server, which can't be had. Sâm lốc rounds: simple rank rules only.
package stubs.gameserver;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Sâm lốc (the solo table, game 17, and the four-seat one): ten cards each, suits do not count,
 * no runs of pairs; four of a kind cuts a single two. After the deal a báo sâm window: a player
 * who declares leads and must go out without anybody beating one of his plays. Request 1104 with
 * g4 answers the window (c11 true declines), answered to the table as 1104 with baoSamStart.
 */
final class SamRound extends SheddingRound {

	/** The clients show the window for 10 s once their deal has run. */
	static final int DECLARE_SECONDS = 10 + DEAL_SECONDS;
	/** A báo sâm won or lost moves this many bets per other player. */
	static final long SAM_BETS = 20;

	private Rooms.Player leader;
	private Rooms.Player declarer;
	private final Set<Rooms.Player> answered = new HashSet<Rooms.Player>();

	SamRound(Rooms.Table table) {
		super(table);
	}

	@Override
	int handSize() {
		return 10;
	}

	@Override
	int strength(int card) {
		return rank(card);
	}

	@Override
	boolean pairRuns() {
		return false;
	}

	@Override
	boolean cuts(Play p, Play last) {
		return p.kind == QUAD && last.kind == SINGLE && last.twos() == 1;
	}

	@Override
	long cutAmount(Play cut) {
		return bet * 10;
	}

	@Override
	void afterDeal(Rooms.Player leader) {
		this.leader = leader;
		phase = Phase.DECLARE;
		for (Rooms.Player p : order)
			if (p.bot) {
				final Rooms.Player bot = p;
				later(DEAL_SECONDS * 1000 + BOT_MILLIS + Games.RANDOM.nextInt(1500), () -> answer(bot, false));
			}
		later(DECLARE_SECONDS * 1000, this::closeWindow);
	}

	@Override
	void move(Rooms.Player p, JSONObject req) {
		if (req.has("g4"))
			answer(p, !req.optBoolean("c11"));
		else
			super.move(p, req);
	}

	/** A player declares sâm or declines; the first to declare leads. */
	private void answer(Rooms.Player p, boolean declare) {
		if (phase != Phase.DECLARE || answered.contains(p)) {
			refuse(p, "Đã hết thời gian báo sâm");
			return;
		}
		answered.add(p);
		JSONObject m = moveMessage(p);
		m.put("baoSamStart", true);
		m.put("cancel", !declare);
		tell(m);
		if (declare) {
			declarer = p;
			phase = Phase.PLAY;
			turnTo(p, 0);
		} else if (answered.size() == order.size()) {
			closeWindow();
		}
	}

	/** Nobody declared: the play begins with the leader's trick. */
	private void closeWindow() {
		if (phase != Phase.DECLARE)
			return;
		phase = Phase.PLAY;
		newTrick(leader.out ? nextInTrick(leader) : leader);
	}

	/** Beating a declarer's play ends the round: the declarer pays everybody. */
	@Override
	void play(Rooms.Player p, Play play, boolean timeout) {
		if (declarer == null || p == declarer) {
			super.play(p, play, timeout);
			return;
		}
		hands.get(p).removeAll(play.cards);
		played.add(p);
		Map<Rooms.Player, Long> change = new LinkedHashMap<Rooms.Player, Long>();
		for (Rooms.Player q : order)
			change.put(q, 0L);
		for (Rooms.Player q : order)
			if (q != declarer)
				settle(change, declarer, q, bet * SAM_BETS);
		result(p, play.cards, 4, change);
	}

	/** A declarer who goes out is paid by everybody (result 1). */
	@Override
	void finish(Rooms.Player winner, List<Integer> lastCards, int resultType) {
		if (winner != declarer) {
			super.finish(winner, lastCards, resultType);
			return;
		}
		Map<Rooms.Player, Long> change = new LinkedHashMap<Rooms.Player, Long>();
		for (Rooms.Player q : order)
			change.put(q, 0L);
		for (Rooms.Player q : order)
			if (q != winner)
				settle(change, q, winner, bet * SAM_BETS);
		result(winner, lastCards, 1, change);
	}
}
