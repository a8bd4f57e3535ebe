// Stand-in for the real game server, which can't be had. Transfers between accounts, the agents
// (đại lý) of the top-up dialog and the top list.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The agents are accounts of this server, made at its start, so a transfer to one moves gold like
 * any other. A transfer costs the sender a fee in percent of the amount, none to an agent; the
 * receiver, when online, is told its new balance (1602).
 */
final class Transfers {

	static final long MIN_AMOUNT = 10000;
	static final int FEE_PERCENT = 2;
	static final int AGENT_FEE_PERCENT = 0;
	static final int TOP_ROWS = 20;
	/** Per agent: nickname, phone, address, page. */
	private static final String[][] AGENTS = { { "daily.hanoi", "0912000001", "Hà Nội", "http://localhost/daily/hanoi" },
			{ "daily.hcm", "0912000002", "TP Hồ Chí Minh", "http://localhost/daily/hcm" },
			{ "daily.danang", "0912000003", "Đà Nẵng", "http://localhost/daily/danang" } };
	private static final long AGENT_GOLD = 10000000;

	private final Money money;
	private final List<Accounts.Account> agents = new ArrayList<Accounts.Account>();

	Transfers(Money money) {
		this.money = money;
		for (String[] g : AGENTS) {
			try {
				Accounts.Account a = money.server.accounts.register(g[0].replace(".", "_"), "daily" + Games.RANDOM.nextInt(1000000) + "x", "");
				money.server.accounts.setNickname(a, g[0]);
				a.phone = g[1];
				a.gold = AGENT_GOLD;
				agents.add(a);
			} catch (Accounts.Refusal r) {
				Server.log("agent " + g[0] + " not made: " + r.getMessage());
			}
		}
	}

	boolean isAgent(Accounts.Account a) {
		return agents.contains(a);
	}

	/** 2003 (PanelMessage keys, rows of RankingEntry): id and name the nickname, score the phone, coins the address, level the page. */
	JSONObject agents() {
		JSONArray data = new JSONArray();
		for (int i = 0; i < agents.size(); i++)
			data.put(new JSONObject().put("id", agents.get(i).displayName()).put("name", agents.get(i).displayName())
					.put("score", AGENTS[i][1]).put("coins", AGENTS[i][2]).put("level", AGENTS[i][3]));
		return Session.reply(2003).put("status", 1).put("data", data);
	}

	/** 1120: the transfer fees in percent and the agents, whom the lower fee applies to. */
	JSONObject info() {
		JSONArray names = new JSONArray();
		for (Accounts.Account a : agents)
			names.put(a.displayName());
		return Session.reply(1120).put("status", 1).put("defaultRate", FEE_PERCENT).put("specialRate", AGENT_FEE_PERCENT)
				.put("agents", names);
	}

	private Accounts.Account find(String name) {
		for (Accounts.Account a : money.server.accounts.all())
			if (a.displayName().equalsIgnoreCase(name) || a.username.equalsIgnoreCase(name))
				return a;
		return null;
	}

	/** The fee of a transfer of this amount. */
	static long fee(long amount, boolean toAgent) {
		return amount * (toAgent ? AGENT_FEE_PERCENT : FEE_PERCENT) / 100;
	}

	/** 1206: h1 the receiver, e0 the amount, d14 a note, a13 the OTP code (ValueMessage keys). */
	JSONObject transfer(Accounts.Account a, String to, long amount, String note, String otp) {
		to = to.trim();
		Accounts.Account b = to.isEmpty() ? null : find(to);
		String refusal;
		long fee = b == null ? 0 : fee(amount, isAgent(b));
		synchronized (money.server.accounts) {
			refusal = to.isEmpty() ? "Bạn chưa nhập tài khoản nhận"
					: b == null ? "Tài khoản " + to + " không tồn tại"
					: b == a ? "Không thể chuyển cho chính mình"
					: amount < MIN_AMOUNT ? "Số tiền chuyển tối thiểu " + Profiles.money(MIN_AMOUNT) + " vàng"
					: amount + fee > a.gold ? "Số dư không đủ: cần " + Profiles.money(amount + fee) + " vàng cả phí"
					: money.server.profiles.state(a).otpOn && !money.server.profiles.use(a, otp) ? "Mã OTP không đúng"
					: null;
			if (refusal == null) {
				a.gold -= amount + fee;
				b.gold += amount;
			}
		}
		if (refusal != null)
			return Money.value(1206, refusal, "", a.gold);
		Server.log(a.displayName() + " sent " + amount + " gold to " + b.displayName());
		Session other = b.session;
		if (other != null)
			other.send(Session.notice(1011, a.displayName() + " đã chuyển cho bạn " + Profiles.money(amount) + " vàng"
					+ (note.isEmpty() ? "" : ": " + note), b.gold));
		return Money.value(1206, null, "Đã chuyển " + Profiles.money(amount) + " vàng cho " + b.displayName()
				+ (fee > 0 ? ", phí " + Profiles.money(fee) + " vàng" : ""), a.gold);
	}

	/** 1207: the richest players, agents aside (PlayerListMessage keys, rows of RankEntry). */
	JSONObject top() {
		List<Accounts.Account> all = money.server.accounts.all();
		all.removeAll(agents);
		all.sort(Comparator.comparingLong((Accounts.Account a) -> a.gold).reversed());
		JSONArray entries = new JSONArray();
		for (Accounts.Account a : all.subList(0, Math.min(TOP_ROWS, all.size()))) {
			JSONObject row = new JSONObject();
			a.putProfile(row, 0);
			row.put("wins", a.wins);
			entries.put(row);
		}
		return Session.reply(1207).put("status", 1).put("entries", entries);
	}
}
