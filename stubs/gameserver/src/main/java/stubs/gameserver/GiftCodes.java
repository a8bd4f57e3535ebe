// Stand-in for the real game server, which can't be had. Gift codes in memory, each usable once.
package stubs.gameserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The server makes its codes itself: a few open codes at start (written to its log) and one code
 * per new account, which its welcome mail carries. A code credits its gold once, to whoever enters
 * it first (1507).
 */
final class GiftCodes {

	private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

	/** Each unused code with its gold. */
	private final Map<String, Long> open = new ConcurrentHashMap<String, Long>();
	/** Each used code with the name of the account that took it. */
	private final Map<String, String> used = new ConcurrentHashMap<String, String>();
	private final Server server;

	GiftCodes(Server server) {
		this.server = server;
		for (long gold : new long[] { 5000, 10000, 50000 })
			Server.log("gift code " + create(gold) + " for " + gold + " gold");
	}

	/** A new code of 8 letters and digits worth this much gold. */
	String create(long gold) {
		String code;
		do {
			StringBuilder b = new StringBuilder();
			for (int i = 0; i < 8; i++)
				b.append(LETTERS.charAt(Games.RANDOM.nextInt(LETTERS.length())));
			code = b.toString();
		} while (open.containsKey(code) || used.containsKey(code));
		open.put(code, gold);
		return code;
	}

	/**
	 * 1507: h6 the code (f6 phone and b21 email are optional contact details, not kept). The answer
	 * has ResultMessage keys: status, message, success 1 with amount the new balance and change
	 * the gold credited.
	 */
	void redeem(Session s, JSONObject req) {
		Accounts.Account a = s.account;
		String code = req.optString("h6").trim().toUpperCase();
		JSONObject m = Session.reply(1507);
		Long gold;
		synchronized (this) {
			gold = open.remove(code);
			if (gold != null)
				used.put(code, a.displayName());
		}
		if (gold == null) {
			m.put("status", 0);
			m.put("message", used.containsKey(code) ? "Mã quà tặng " + code + " đã được sử dụng"
					: "Mã quà tặng " + code + " không tồn tại");
			s.send(m);
			return;
		}
		long balance;
		synchronized (server.accounts) {
			a.gold += gold;
			balance = a.gold;
		}
		m.put("status", 1);
		m.put("success", 1);
		m.put("amount", balance);
		m.put("change", gold);
		m.put("message", "Nhập mã thành công, bạn nhận được " + Profiles.money(gold) + " vàng");
		s.send(m);
	}
}
