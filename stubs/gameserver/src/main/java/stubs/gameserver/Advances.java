// Stand-in for the real game server, which can't be had. The money advance (ứng tiền) by VIP level.
package stubs.gameserver;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A player of VIP level 1 or more whose balance is below a limit may take the advance of any level
 * up to their own, a few times a day, and owes it back with that level's fee. A new advance waits
 * until the last one is repaid; repayments take any amount up to the debt and the balance.
 */
final class Advances {

	/** Per VIP level 1..5: the amount advanced and the fee in percent. */
	static final long[][] LEVELS = { { 1, 20000, 10 }, { 2, 50000, 8 }, { 3, 100000, 6 }, { 4, 200000, 5 },
			{ 5, 500000, 4 } };
	static final long BALANCE_LIMIT = 200000;
	static final int PER_DAY = 3;

	private final Money money;

	Advances(Money money) {
		this.money = money;
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	private static int left(Money.Wallet w) {
		return w.advanceDay.equals(today()) ? PER_DAY - w.advancesToday : PER_DAY;
	}

	/**
	 * 2020 (AssignMessage keys): the levels, the guide text (roomName), the lowest VIP level
	 * (minValue), the debt (maxValue), the balance limit (currentLevel) and the advances left today.
	 */
	JSONObject info(Accounts.Account a) {
		Money.Wallet w = money.wallet(a);
		JSONArray entries = new JSONArray();
		for (long[] l : LEVELS)
			entries.put(new JSONObject().put("level", l[0]).put("value", l[1]).put("percent", l[2]));
		JSONObject m = Session.reply(2020);
		m.put("status", 1);
		m.put("entries", entries);
		m.put("roomName", "Người chơi từ VIP " + LEVELS[0][0] + " có số dư dưới " + Profiles.money(BALANCE_LIMIT)
				+ " vàng được ứng trước số vàng của một mức VIP không cao hơn mức của mình, tối đa " + PER_DAY
				+ " lần mỗi ngày. Khoản ứng được trả lại cùng phí của mức đó; phải trả hết khoản ứng trước "
				+ "mới được ứng tiếp. Trả nợ ở mục Ứng tiền, mỗi lần bao nhiêu tùy ý.");
		synchronized (money.server.accounts) {
			m.put("minValue", LEVELS[0][0]);
			m.put("maxValue", w.debt);
			m.put("currentLevel", BALANCE_LIMIT);
			m.put("timeText", left(w) + "/" + PER_DAY);
		}
		return m;
	}

	/** The refusal of an advance of this amount, null when it may be taken. */
	static String refuse(int vip, long gold, long debt, int left, long amount) {
		long[] level = null;
		for (long[] l : LEVELS)
			if (l[1] == amount)
				level = l;
		if (vip < LEVELS[0][0])
			return "Cần VIP " + LEVELS[0][0] + " trở lên để ứng tiền";
		if (level == null)
			return "Mức ứng không hợp lệ";
		if (level[0] > vip)
			return "Mức ứng này cần VIP " + level[0];
		if (debt > 0)
			return "Bạn cần trả hết " + Profiles.money(debt) + " vàng đang nợ trước khi ứng tiếp";
		if (gold >= BALANCE_LIMIT)
			return "Chỉ được ứng khi số dư dưới " + Profiles.money(BALANCE_LIMIT) + " vàng";
		if (left <= 0)
			return "Bạn đã hết lượt ứng hôm nay";
		return null;
	}

	/** 2021: g20 1 advances e0, g20 2 repays e0 (SeatMessage keys, g20 the type answered). */
	JSONObject act(Accounts.Account a, long amount, int type) {
		Money.Wallet w = money.wallet(a);
		String refusal, done;
		synchronized (money.server.accounts) {
			if (type == 1) {
				refusal = refuse(a.vip, a.gold, w.debt, left(w), amount);
				done = "Đã ứng " + Profiles.money(amount) + " vàng";
				if (refusal == null) {
					long fee = 0;
					for (long[] l : LEVELS)
						if (l[1] == amount)
							fee = amount * l[2] / 100;
					if (!w.advanceDay.equals(today())) {
						w.advanceDay = today();
						w.advancesToday = 0;
					}
					w.advancesToday++;
					a.gold += amount;
					w.debt = amount + fee;
					w.advanced += amount;
					done += ", cần trả " + Profiles.money(w.debt) + " vàng";
				}
			} else {
				refusal = w.debt == 0 ? "Bạn không có khoản ứng nào cần trả"
						: amount <= 0 ? "Số vàng trả không hợp lệ"
						: amount > w.debt ? "Số vàng trả lớn hơn số nợ " + Profiles.money(w.debt)
						: amount > a.gold ? "Số dư không đủ để trả " + Profiles.money(amount) + " vàng" : null;
				if (refusal == null) {
					a.gold -= amount;
					w.debt -= amount;
					w.repaid += amount;
				}
				done = "Đã trả " + Profiles.money(amount) + " vàng, còn nợ " + Profiles.money(w.debt);
			}
			if (refusal == null)
				w.advances.add(0, new JSONObject().put("time", amount).put("score", new SimpleDateFormat("HH:mm dd/MM").format(new Date()))
						.put("info", type == 1 ? 1 : 2));
		}
		JSONObject m = Session.reply(2021);
		m.put("status", refusal == null ? 1 : 0);
		m.put("message", refusal == null ? done : refusal);
		m.put("g20", type == 1 ? 1 : 2);
		m.put("balance", a.gold);
		return m;
	}

	/** 2022 (ChangeSeatMessage keys): the rows (time the amount, score when), totals and debt. */
	JSONObject history(Accounts.Account a) {
		Money.Wallet w = money.wallet(a);
		JSONObject m = Session.reply(2022).put("status", 1);
		synchronized (money.server.accounts) {
			m.put("seatList", new JSONArray(w.advances));
			m.put("x", w.advanced);
			m.put("y", w.repaid);
			m.put("z", w.debt);
		}
		return m;
	}
}
