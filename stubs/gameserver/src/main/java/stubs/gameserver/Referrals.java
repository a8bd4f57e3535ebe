// Stand-in for the real game server, which can't be had. Referral codes, in memory.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A player's referral code is its display name. A player may enter one other player's code once
 * (2052); the referrer's list (2051, pages of PAGE rows) shows each player who entered its code,
 * and once that player has played ROUNDS rounds the referrer may take REWARD gold for it (2053).
 */
final class Referrals {

	static final int PAGE = 5;
	static final int ROUNDS = 5;
	static final long REWARD = 10000;

	/** Who entered whose code: the referrer's id, when, and whether the reward was taken. */
	private static final class Link {
		final long referrer;
		final Date time = new Date();
		boolean paid;

		Link(long referrer) {
			this.referrer = referrer;
		}
	}

	private final Server server;
	/** By the id of the player who entered a code. */
	private final Map<Long, Link> links = new ConcurrentHashMap<Long, Link>();

	Referrals(Server server) {
		this.server = server;
	}

	void handle(Session s, int mid, JSONObject req) {
		switch (mid) {
		case 2051:
			s.send(page(s.account, req.optInt("h10")));
			break;
		case 2052:
			s.send(enter(s.account, req.optString("h1").trim()));
			break;
		default:
			s.send(take(s.account, req.optLong("c6")));
			break;
		}
	}

	/** The players who entered the account's code, oldest first. */
	private List<Long> referees(Accounts.Account a) {
		List<Long> ids = new ArrayList<Long>();
		for (Map.Entry<Long, Link> e : links.entrySet())
			if (e.getValue().referrer == a.id)
				ids.add(e.getKey());
		ids.sort((x, y) -> links.get(x).time.compareTo(links.get(y).time));
		return ids;
	}

	/**
	 * 2051 h10 the page (1, 2 ...; 0 the first): status 2 with text the referrer's name once a code was entered, else 1 (the
	 * entry form); content the rules; the page's rows (RecordData keys: name, time, status 0 not yet,
	 * 1 to take, 2 taken, value the player's id).
	 */
	private synchronized JSONObject page(Accounts.Account a, int page) {
		JSONObject m = Session.reply(2051);
		Link own = links.get(a.id);
		Accounts.Account referrer = own == null ? null : server.accounts.find(own.referrer);
		m.put("status", referrer == null ? 1 : 2);
		m.put("text", referrer == null ? "" : referrer.displayName());
		m.put("content", "Mã giới thiệu của bạn là tên nhân vật: " + a.displayName() + ". Mỗi người nhập mã của bạn và chơi đủ "
				+ ROUNDS + " ván bài, bạn được nhận " + Profiles.money(REWARD) + " vàng. Mỗi người chỉ nhập mã giới thiệu một lần.");
		List<Long> ids = referees(a);
		m.put("pageCount", (ids.size() + PAGE - 1) / PAGE);
		JSONArray records = new JSONArray();
		// pages count from 1; 0 asks for the first
		int first = (Math.max(1, page) - 1) * PAGE;
		for (int i = first; i < ids.size() && i < first + PAGE; i++) {
			Accounts.Account r = server.accounts.find(ids.get(i));
			Link link = links.get(ids.get(i));
			records.put(new JSONObject().put("name", r.displayName()).put("time", Jackpots.date(link.time))
					.put("status", link.paid ? 2 : r.rounds >= ROUNDS ? 1 : 0).put("value", r.id));
		}
		m.put("records", records);
		return m;
	}

	/** 2052 h1 another player's code (ChatText keys: status 1 taken, 0 refused). */
	private synchronized JSONObject enter(Accounts.Account a, String code) {
		JSONObject m = Session.reply(2052);
		Accounts.Account referrer = null;
		for (Accounts.Account o : server.accounts.all())
			if (o.displayName().equalsIgnoreCase(code))
				referrer = o;
		String refusal = links.containsKey(a.id) ? "Bạn đã nhập mã giới thiệu"
				: referrer == null ? "Mã giới thiệu " + code + " không tồn tại"
						: referrer == a ? "Bạn không thể nhập mã của chính mình"
								: links.containsKey(referrer.id) && links.get(referrer.id).referrer == a.id
										? "Người này đã nhập mã của bạn" : null;
		if (refusal != null)
			return m.put("status", 0).put("message", refusal);
		links.put(a.id, new Link(referrer.id));
		return m.put("status", 1).put("message", "Đã nhập mã giới thiệu của " + referrer.displayName());
	}

	/** 2053 c6 a referred player's id: the reward for it (PlayerMessage keys, mode 1 the same page again). */
	private JSONObject take(Accounts.Account a, long id) {
		JSONObject m = Session.reply(2053).put("mode", 1);
		Accounts.Account r = server.accounts.find(id);
		synchronized (this) {
			Link link = links.get(id);
			if (r == null || link == null || link.referrer != a.id)
				return m.put("status", 0).put("message", "Người chơi này không nhập mã của bạn");
			if (link.paid)
				return m.put("status", 0).put("message", "Bạn đã nhận thưởng cho " + r.displayName());
			if (r.rounds < ROUNDS)
				return m.put("status", 0).put("message", r.displayName() + " chưa chơi đủ " + ROUNDS + " ván");
			link.paid = true;
		}
		long gold;
		synchronized (server.accounts) {
			a.gold += REWARD;
			gold = a.gold;
		}
		return m.put("status", 1).put("balance", gold)
				.put("message", "Nhận " + Profiles.money(REWARD) + " vàng nhờ " + r.displayName());
	}
}
