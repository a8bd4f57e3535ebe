// Stand-in for the real game server, which can't be had. The prize exchange (đổi thưởng): gold for
// phone cards and goods. The cards it hands out are made up here and are good for nothing.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The prizes are phone cards of each carrier (userName the carrier's name in lower case, money the
 * face value) and goods, each for a price in gold (avatar). An exchange takes the price, with the
 * OTP code while the account's OTP switch is on, and mails the card's PIN and serial.
 */
final class Prizes {

	/** Gold per VND of a card's face value, in percent. */
	static final int CARD_PRICE_PERCENT = 120;
	/** Goods: name, price in gold. */
	private static final Object[][] GOODS = { { "Tai nghe", 600000L }, { "Áo thun", 300000L } };

	private final Money money;
	private final List<JSONObject> prizes = new ArrayList<JSONObject>();

	Prizes(Money money) {
		this.money = money;
		for (int c = 0; c < TopUps.CARRIERS.length; c++)
			for (int i = 0; i < TopUps.FACES.length; i++)
				prizes.add(prize(100 * (c + 1) + i, TopUps.CARRIERS[c].toLowerCase(), TopUps.FACES[i],
						TopUps.FACES[i] * CARD_PRICE_PERCENT / 100));
		for (int i = 0; i < GOODS.length; i++)
			prizes.add(prize(900 + i, (String) GOODS[i][0], 0, (Long) GOODS[i][1]));
	}

	/** A prize row (PlayerInfo keys). */
	private static JSONObject prize(int id, String name, long face, long price) {
		return new JSONObject().put("id", id).put("userName", name).put("money", face).put("avatar", price);
	}

	/** 1509: the prizes (items of PrizeListMessage). */
	JSONObject list() {
		return Session.reply(1509).put("status", 1).put("items", new JSONArray(prizes));
	}

	private JSONObject find(int id) {
		for (JSONObject p : prizes)
			if (p.getInt("id") == id)
				return p;
		return null;
	}

	/** 1508: h11 the prize, a13 the OTP code (ValueMessage keys). */
	JSONObject exchange(Accounts.Account a, int id, String otp) {
		JSONObject p = find(id);
		long price = p == null ? 0 : p.getLong("avatar");
		String refusal;
		synchronized (money.server.accounts) {
			refusal = p == null ? "Phần quà không tồn tại"
					: price > a.gold ? "Bạn cần " + Profiles.money(price) + " vàng để đổi phần quà này"
					: money.server.profiles.state(a).otpOn && !money.server.profiles.use(a, otp) ? "Mã OTP không đúng"
					: null;
			if (refusal == null)
				a.gold -= price;
		}
		if (refusal != null)
			return Money.value(1508, refusal, "", a.gold);
		String name = p.getString("userName");
		String what;
		if (p.getLong("money") > 0) {
			what = "thẻ " + name + " " + Profiles.money(p.getLong("money"));
			money.server.mailbox.send(a, "Đổi thưởng " + what, "Mã thẻ: " + digits(13) + ", số seri: " + digits(14)
					+ " (thẻ của máy chủ thử nghiệm, không dùng được)");
		} else {
			what = name;
			money.server.mailbox.send(a, "Đổi thưởng " + what, "Quà sẽ được gửi tới số điện thoại "
					+ (a.phone.isEmpty() ? "bạn đăng ký" : a.phone));
		}
		Server.log(a.displayName() + " exchanged " + price + " gold for " + what);
		return Money.value(1508, null, "Đổi thành công " + what + ", xem hộp thư", a.gold);
	}

	private static String digits(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++)
			b.append(Games.RANDOM.nextInt(10));
		return b.toString();
	}
}
