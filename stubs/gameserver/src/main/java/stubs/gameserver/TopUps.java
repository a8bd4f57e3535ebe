// Stand-in for the real game server, which can't be had. The top-up dialog: phone cards, SMS,
// in-app purchases and their history. No carrier, SMS gateway or store can be reached from here.
package stubs.gameserver;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A phone card passes the format check of its carrier and is then refused, since no carrier can
 * be asked whether it is good. Purchases are orders that wait for the store's answer (2017): the
 * client's billing stand-in answers unpaid, so an order pays only when a test says it was paid.
 * Paid purchases raise the VIP level.
 */
final class TopUps {

	/** Carrier index (the client's chips cpvt, cpmb, cpvn) → name, PIN lengths, serial lengths, card rate %. */
	static final String[] CARRIERS = { "Viettel", "Mobifone", "Vinaphone" };
	private static final int[][] PIN_LENGTHS = { { 13, 15 }, { 12, 14 }, { 12, 14 } };
	private static final int[][] SERIAL_LENGTHS = { { 11, 15 }, { 15, 15 }, { 14, 14 } };
	private static final int[] CARD_RATES = { 100, 100, 95 };
	static final long[] FACES = { 10000, 20000, 50000, 100000, 200000, 500000 };
	/** SMS prices (VND) and the chips they give, the same for each carrier but its short number. */
	private static final long[] SMS_PRICES = { 10000, 15000 };
	private static final String[] SMS_NUMBERS = { "8779", "8679", "8579" };
	/** Purchase packages: id, price in USD, chips. */
	private static final int[][] PACKAGES = { { 1, 1, 25000 }, { 2, 2, 55000 }, { 3, 5, 150000 }, { 4, 10, 320000 } };
	static final long VND_PER_USD = 23000;
	/** The VND paid from which each VIP level starts. */
	private static final long[] VIP_FROM = { 0, 20000, 100000, 500000, 2000000, 5000000 };

	/** An order waiting for the store's answer. */
	private static final class Order {
		final long accountId;
		final int[] pack;
		final JSONObject row;

		Order(long accountId, int[] pack, JSONObject row) {
			this.accountId = accountId;
			this.pack = pack;
			this.row = row;
		}
	}

	private final Money money;
	private final Map<String, Order> orders = new ConcurrentHashMap<String, Order>();

	TopUps(Money money) {
		this.money = money;
	}

	/** The refusal of a card's format, null when it looks like a card of the carrier. */
	static String checkCard(int carrier, String pin, String serial) {
		if (carrier < 0 || carrier >= CARRIERS.length)
			return "Chưa chọn nhà mạng";
		pin = pin.trim();
		serial = serial.trim();
		if (!pin.matches("[0-9]+") || pin.length() < PIN_LENGTHS[carrier][0] || pin.length() > PIN_LENGTHS[carrier][1])
			return "Mã thẻ " + CARRIERS[carrier] + " gồm " + lengths(PIN_LENGTHS[carrier]) + " chữ số";
		if (!serial.matches("[0-9]+") || serial.length() < SERIAL_LENGTHS[carrier][0]
				|| serial.length() > SERIAL_LENGTHS[carrier][1])
			return "Số seri " + CARRIERS[carrier] + " gồm " + lengths(SERIAL_LENGTHS[carrier]) + " chữ số";
		return null;
	}

	private static String lengths(int[] range) {
		return range[0] == range[1] ? String.valueOf(range[0]) : range[0] + " đến " + range[1];
	}

	/** 2006: i13 the carrier, b13 the PIN, g6 the serial (BetMessage keys; betId is the text). */
	JSONObject card(Accounts.Account a, int carrier, String pin, String serial) {
		String refusal = checkCard(carrier, pin, serial);
		if (refusal == null) {
			refusal = "Thẻ không được chấp nhận: không kết nối được tới nhà mạng " + CARRIERS[carrier];
			List<JSONObject> rows = money.wallet(a).history.get(0);
			synchronized (rows) {
				rows.add(0, Money.row(0, 0, 0, serial.trim()));
			}
		}
		Server.log("card of " + a.displayName() + " refused: " + refusal);
		JSONObject m = Session.reply(2006);
		m.put("status", 0);
		m.put("betId", refusal);
		m.put("balance", a.gold);
		m.put("avatarIndex", a.vip);
		return m;
	}

	/** 2018: g20 0 the card rates, 1 the SMS list (StatusMessage keys, rows of MatchRecord2). */
	JSONObject prices(int type) {
		JSONArray rows = new JSONArray();
		for (int c = 0; c < CARRIERS.length; c++) {
			long[] prices = type == 1 ? SMS_PRICES : FACES;
			for (long price : prices) {
				JSONObject r = new JSONObject();
				r.put("category", c);
				r.put("cost", price);
				if (type == 1) {
					// half of the price reaches the game, as carriers keep about half of an SMS
					r.put("chips", price / 2);
					r.put("matchId", "NAP " + price / 1000);
					r.put("zoneName", SMS_NUMBERS[c]);
				} else {
					r.put("chips", price * CARD_RATES[c] / 100);
				}
				rows.put(r);
			}
		}
		JSONObject m = Session.reply(2018);
		m.put("status", type == 1 ? 1 : 0);
		m.put("value", rows);
		return m;
	}

	/** 2011: g20 1 cards, 2 SMS, 3 purchases (ActionMessage keys: amount holds the rows, mode the type). */
	JSONObject history(Accounts.Account a, int type) {
		int t = Math.max(1, Math.min(3, type));
		List<JSONObject> rows = money.wallet(a).history.get(t - 1);
		JSONArray list;
		synchronized (rows) {
			list = new JSONArray(rows);
		}
		JSONObject m = Session.reply(2011);
		m.put("status", 1);
		m.put("mode", t);
		m.put("amount", list);
		m.put("message", list.isEmpty() ? "Chưa có giao dịch" : list.length() + " giao dịch");
		return m;
	}

	/** 2015: the purchase packages (ListMessage keys, rows of EntryData: name is the USD price). */
	JSONObject packages() {
		JSONArray list = new JSONArray();
		for (int[] p : PACKAGES)
			list.put(new JSONObject().put("id", p[0]).put("name", p[1]).put("price", "goi_" + p[1] + "_usd")
					.put("value", p[2]).put("code", "USD"));
		return Session.reply(2015).put("status", 1).put("list", list);
	}

	private static int[] pack(int id) {
		for (int[] p : PACKAGES)
			if (p[0] == id)
				return p;
		return null;
	}

	/** 2016: p14 the package; opens an order (SyncPacket keys: key the order, token for the store). */
	JSONObject order(Accounts.Account a, int id) {
		JSONObject m = Session.reply(2016);
		int[] p = pack(id);
		if (p == null)
			return m.put("status", 0).put("message", "Gói không tồn tại");
		String token = UUID.randomUUID().toString();
		JSONObject row = Money.row(2, p[1] * VND_PER_USD, p[2], "");
		row.put("platform", 0);
		List<JSONObject> rows = money.wallet(a).history.get(2);
		synchronized (rows) {
			rows.add(0, row);
		}
		orders.put(token, new Order(a.id, p, row));
		m.put("status", 1);
		m.put("key", "DH" + Math.abs(token.hashCode()));
		m.put("token", token);
		m.put("message", "Đang chờ cửa hàng xác nhận thanh toán gói " + p[1] + " USD");
		return m;
	}

	/**
	 * 2017: the store's answer for the order of token p13, p12 1 paid (ValueMessage keys). The order
	 * must be this account's and still open.
	 */
	JSONObject receipt(Accounts.Account a, int paid, String token) {
		Order o = orders.get(token);
		if (o == null || o.accountId != a.id)
			return Money.value(2017, "Không tìm thấy giao dịch", "", a.gold);
		orders.remove(token);
		if (paid != 1) {
			o.row.put("title", 0);
			return Money.value(2017, "Cửa hàng chưa xác nhận thanh toán", "", a.gold);
		}
		Money.Wallet w = money.wallet(a);
		synchronized (money.server.accounts) {
			a.gold += o.pack[2];
			w.paid += o.pack[1] * VND_PER_USD;
			a.vip = Math.max(a.vip, vip(w.paid));
		}
		o.row.put("title", 1);
		Server.log(a.displayName() + " bought " + o.pack[2] + " gold");
		return Money.value(2017, null, "Nạp thành công " + Profiles.money(o.pack[2]) + " vàng", a.gold);
	}

	static int vip(long paid) {
		int level = 0;
		while (level + 1 < VIP_FROM.length && paid >= VIP_FROM[level + 1])
			level++;
		return level;
	}
}
