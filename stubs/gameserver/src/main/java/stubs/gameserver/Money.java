// Stand-in for the real game server, which can't be had. The money requests of the top-up dialog,
// the money advance, the transfer and top-list screens and the prize exchange, in memory.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Hands each money request to its part (TopUps, Advances, Transfers, Prizes) and keeps what they
 * remember of each account. Balances change under the accounts' lock, as the other parts do.
 */
final class Money {

	/** What the money parts remember of one account. */
	static final class Wallet {
		/** The top-up history rows (HistoryEntry keys) by type: 1 card, 2 SMS, 3 purchase. */
		final List<List<JSONObject>> history = List.of(new ArrayList<JSONObject>(), new ArrayList<JSONObject>(),
				new ArrayList<JSONObject>());
		/** The VND paid by purchases, which sets the VIP level. */
		long paid;
		/** The advance still owed, with the totals advanced and repaid. */
		long debt, advanced, repaid;
		/** The advances taken on the day of advanceDay (yyyy-MM-dd). */
		int advancesToday;
		String advanceDay = "";
		/** The advance history rows (RewardItem keys), newest first. */
		final List<JSONObject> advances = new ArrayList<JSONObject>();
	}

	final Server server;
	final TopUps topUps;
	final Advances advances;
	final Transfers transfers;
	final Prizes prizes;
	private final Map<Long, Wallet> wallets = new ConcurrentHashMap<Long, Wallet>();

	Money(Server server) {
		this.server = server;
		topUps = new TopUps(this);
		advances = new Advances(this);
		transfers = new Transfers(this);
		prizes = new Prizes(this);
	}

	Wallet wallet(Accounts.Account a) {
		return wallets.computeIfAbsent(a.id, id -> new Wallet());
	}

	/** Answers a money request; false for a mid that is not one. */
	boolean handle(Session s, int mid, JSONObject req) {
		Accounts.Account a = s.account;
		switch (mid) {
		case 2006:
			s.send(topUps.card(a, req.optInt("i13", -1), req.optString("b13"), req.optString("g6")));
			return true;
		case 2018:
			s.send(topUps.prices(req.optInt("g20")));
			return true;
		case 2011:
			s.send(topUps.history(a, req.optInt("g20", 1)));
			return true;
		case 2015:
			s.send(topUps.packages());
			return true;
		case 2016:
			s.send(topUps.order(a, req.optInt("p14")));
			return true;
		case 2017:
			s.send(topUps.receipt(a, req.optInt("p12"), req.optString("p13")));
			return true;
		case 2020:
			s.send(advances.info(a));
			return true;
		case 2021:
			s.send(advances.act(a, req.optLong("e0"), req.optInt("g20")));
			return true;
		case 2022:
			s.send(advances.history(a));
			return true;
		case 2003:
			s.send(transfers.agents());
			return true;
		case 1120:
			s.send(transfers.info());
			return true;
		case 1206:
			s.send(transfers.transfer(a, req.optString("h1"), req.optLong("e0"), req.optString("d14"), req.optString("a13")));
			return true;
		case 1207:
			s.send(transfers.top());
			return true;
		case 1509:
			s.send(prizes.list());
			return true;
		case 1508:
			s.send(prizes.exchange(a, req.optInt("h11"), req.optString("a13")));
			return true;
		default:
			return false;
		}
	}

	/** A history row of the top-up dialog (HistoryEntry keys). */
	static JSONObject row(int status, long amount, long chips, String description) {
		JSONObject r = new JSONObject();
		r.put("time", Jackpots.date(new Date()));
		r.put("title", status);
		r.put("amount", amount);
		r.put("status", chips);
		r.put("description", description);
		return r;
	}

	/** A reply with the ValueMessage keys: status, message and the balance after. */
	static JSONObject value(int mid, String refusal, String done, long balance) {
		JSONObject m = Session.reply(mid);
		m.put("status", refusal == null ? 1 : 0);
		m.put("message", refusal == null ? done : refusal);
		m.put("value", balance);
		return m;
	}
}
