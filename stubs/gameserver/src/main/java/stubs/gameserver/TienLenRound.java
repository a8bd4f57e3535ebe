// Stand-in for the real game server, which can't be had. Tiến lên rounds: simple rank rules only.
package stubs.gameserver;

/**
 * Tiến lên (the solo table, game 19, and the four-seat one): thirteen cards each, cards compared
 * by rank and then suit. Twos are cut by three pairs in a row or four of a kind, and those by
 * longer runs of pairs; the owner of a cut play pays at once.
 */
final class TienLenRound extends SheddingRound {

	TienLenRound(Rooms.Table table) {
		super(table);
	}

	@Override
	int handSize() {
		return 13;
	}

	@Override
	int strength(int card) {
		return rank(card) * 4 + suit(card);
	}

	@Override
	boolean pairRuns() {
		return true;
	}

	@Override
	boolean cuts(Play p, Play last) {
		boolean twos = last.twos() == last.size() && (last.kind == SINGLE || last.kind == PAIR);
		if (p.kind == QUAD)
			return twos || (last.kind == PAIR_RUN && last.size() == 6);
		if (p.kind == PAIR_RUN && p.size() == 6)
			return twos && last.kind == SINGLE;
		if (p.kind == PAIR_RUN)
			return twos || last.kind == QUAD || (last.kind == PAIR_RUN && last.size() < p.size());
		return false;
	}

	/** A red two costs ten bets, a black one five; a cut combination ten. */
	@Override
	long cutAmount(Play cut) {
		if (cut.kind != SINGLE && cut.kind != PAIR)
			return bet * 10;
		long amount = 0;
		for (int c : cut.cards)
			amount += suit(c) >= 2 ? bet * 10 : bet * 5;
		return amount;
	}

	@Override
	void afterDeal(Rooms.Player leader) {
		phase = Phase.PLAY;
		turnTo(leader, DEAL_SECONDS);
	}
}
