// Stand-in for the real game server, which can't be had. The account's own profile part: the phone
// check by OTP, the OTP switch, the phone change, the safe (két) and the Facebook link, in memory.
package stubs.gameserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * OTP codes are the server's own: the client's SMS steps go through its SMS stand-in, which sends
 * nothing, so each code the server issues for a phone is written to this server's log instead. A
 * code serves once; a new one is issued when the phone is set, when home opens and after each use.
 * The safe moves gold between the wallet (gold) and the safe (silver); a withdrawal needs the code
 * while the OTP switch is on.
 */
final class Profiles {

	/** The security state of one account. */
	static final class State {
		/** The phone the account proved by a code, "" for none. */
		String verifiedPhone = "";
		boolean otpOn;
		/** The code issued for the account's phone, null for none. */
		String code;
		/** The safe's moves, newest first: time, type (0 out, 1 in), amount, safe balance after. */
		final List<Object[]> history = new ArrayList<Object[]>();
	}

	private final Server server;
	private final Map<Long, State> states = new ConcurrentHashMap<Long, State>();

	Profiles(Server server) {
		this.server = server;
	}

	State state(Accounts.Account a) {
		return states.computeIfAbsent(a.id, id -> new State());
	}

	boolean verified(Accounts.Account a) {
		return !a.phone.isEmpty() && a.phone.equals(state(a).verifiedPhone);
	}

	/** The account's code, issued (and logged, as no SMS goes out) when it has a phone and none. */
	synchronized String code(Accounts.Account a) {
		State s = state(a);
		if (s.code == null && !a.phone.isEmpty()) {
			s.code = String.format("%06d", Games.RANDOM.nextInt(1000000));
			Server.log("OTP " + s.code + " cho " + a.displayName() + " (" + a.phone + "): SMS không được gửi (stand-in)");
		}
		return s.code;
	}

	/** Whether the code is the account's; a right code is used up and the next one issued. */
	synchronized boolean use(Accounts.Account a, String code) {
		String current = code(a);
		if (current == null || !current.equals(code == null ? "" : code.trim()))
			return false;
		state(a).code = null;
		code(a);
		return true;
	}

	/** The own profile's private part (RankEntry keys of 1210, read by the profile dialog). */
	void putOwn(Accounts.Account a, JSONObject m) {
		State s = state(a);
		m.put("signature", a.phone);
		m.put("country", a.email);
		m.put("rankType", verified(a) ? 1 : 0);
		m.put("flags", verified(a) && s.otpOn ? 1 : 0);
		m.put("coinA", a.silver);
		m.put("coinB", a.wins);
		m.put("coinC", progress(a));
	}

	/** Percent of the way to the next level in the account's best game. */
	static int progress(Accounts.Account a) {
		long best = 0;
		for (long e : a.exp)
			best = Math.max(best, e);
		int level = Games.level(best);
		if (level >= 14)
			return 100;
		long from = 50L * level * level, to = 50L * (level + 1) * (level + 1);
		return (int) (100 * (best - from) / (to - from));
	}

	void handle(Session s, int mid, JSONObject req) {
		Accounts.Account a = s.account;
		switch (mid) {
		case 1996:
			s.send(safe(a, req.optInt("g20"), req.optString("a13"), req.optLong("e0")));
			break;
		case 1997:
			s.send(otpSwitch(a, req.optInt("g20"), req.optString("a13")));
			break;
		case 1998:
			s.send(verify(a, req.optString("a13")));
			break;
		case 1999:
			s.send(changePhone(a, req.optString("a13"), req.optString("f6")));
			break;
		case 2000:
			s.send(history(a));
			break;
		case 2027:
			// the sign-in stand-in of this server checks no Facebook token: it links nobody
			JSONObject m = Session.reply(2027);
			m.put("status", 0);
			m.put("message", "Không liên kết được Facebook: máy chủ thử nghiệm không có dịch vụ Facebook");
			s.send(m);
			break;
		default:
			break;
		}
	}

	/** 1998 g20 1: the code proves the phone and switches OTP on (StateMessage keys). */
	private JSONObject verify(Accounts.Account a, String code) {
		JSONObject m = Session.reply(1998);
		if (a.phone.isEmpty()) {
			m.put("state", 0);
			m.put("message", "Bạn chưa cập nhật số điện thoại");
		} else if (!use(a, code)) {
			m.put("state", 0);
			m.put("message", "Mã OTP không đúng");
		} else {
			State st = state(a);
			st.verifiedPhone = a.phone;
			st.otpOn = true;
			m.put("state", 1);
			m.put("message", "Xác thực số điện thoại thành công, bảo mật OTP đã bật");
		}
		return m;
	}

	/**
	 * 1997: flips the OTP switch (ToggleMessage keys). g20 0 comes with a code, which must be right;
	 * g20 1 comes without one and may only switch OTP on.
	 */
	private JSONObject otpSwitch(Accounts.Account a, int type, String code) {
		JSONObject m = Session.reply(1997);
		State st = state(a);
		String refusal = null;
		if (!verified(a))
			refusal = "Bạn chưa xác thực số điện thoại";
		else if (type == 0 && !use(a, code))
			refusal = "Mã OTP không đúng";
		else if (type != 0 && st.otpOn)
			refusal = "Cần mã OTP để tắt bảo mật";
		if (refusal != null) {
			m.put("on", false);
			m.put("message", refusal);
			return m;
		}
		st.otpOn = !st.otpOn;
		m.put("on", true);
		m.put("message", st.otpOn ? "Đã bật bảo mật OTP" : "Đã tắt bảo mật OTP");
		return m;
	}

	/** 1999: a code of the proven phone moves the account to a new phone (ButtonMessage keys). */
	private JSONObject changePhone(Accounts.Account a, String code, String phone) {
		JSONObject m = Session.reply(1999);
		phone = phone.trim();
		String refusal = null;
		if (!verified(a))
			refusal = "Bạn chưa xác thực số điện thoại";
		else if (!phone.matches("\\+?[0-9]{10,13}"))
			refusal = "Số điện thoại mới không hợp lệ";
		else if (phone.equals(a.phone))
			refusal = "Số mới trùng số đang dùng";
		else if (server.accounts.phoneTaken(a, phone))
			refusal = "Số điện thoại đã được sử dụng";
		else if (!use(a, code))
			refusal = "Mã OTP không đúng";
		if (refusal != null) {
			m.put("status", 0);
			m.put("message", refusal);
			return m;
		}
		synchronized (this) {
			a.phone = phone;
			state(a).verifiedPhone = phone;
			state(a).code = null;
		}
		code(a);
		m.put("status", 1);
		m.put("message", "Đã đổi số điện thoại thành " + phone);
		return m;
	}

	/**
	 * 1996: g20 1 puts e0 gold into the safe, g20 0 takes it out, with the code a13 while OTP is on
	 * (ChangeMessage keys: x the wallet, y the safe).
	 */
	private JSONObject safe(Accounts.Account a, int type, String code, long amount) {
		JSONObject m = Session.reply(1996);
		String refusal = null;
		synchronized (server.accounts) {
			if (amount <= 0)
				refusal = "Số tiền không hợp lệ";
			else if (type == 1 && amount > a.gold)
				refusal = "Số tiền gửi lớn hơn số tiền hiện có";
			else if (type != 1 && amount > a.silver)
				refusal = "Số tiền rút lớn hơn số tiền trong két";
			else if (type != 1 && state(a).otpOn && !use(a, code))
				refusal = "Mã OTP không đúng";
			else {
				a.gold += type == 1 ? -amount : amount;
				a.silver += type == 1 ? amount : -amount;
				state(a).history.add(0, new Object[] { new Date(), type == 1 ? 1 : 0, amount, a.silver });
			}
			m.put("x", a.gold);
			m.put("y", a.silver);
		}
		m.put("status", refusal == null ? 1 : 0);
		m.put("message", refusal != null ? refusal
				: (type == 1 ? "Đã gửi " : "Đã rút ") + money(amount) + " vàng, trong két còn " + money(a.silver));
		return m;
	}

	/** 2000: the safe's history as the JSON text of its rows (i4 time, g20 type, b7 amount, b11 safe). */
	private JSONObject history(Accounts.Account a) {
		JSONArray rows = new JSONArray();
		for (Object[] h : new ArrayList<Object[]>(state(a).history)) {
			JSONObject row = new JSONObject();
			row.put("i4", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((Date) h[0]));
			row.put("g20", h[1]);
			row.put("b7", h[2]);
			row.put("b11", h[3]);
			rows.put(row);
		}
		JSONObject m = Session.reply(2000);
		m.put("text", rows.toString());
		return m;
	}

	/** 1234567 as the client writes it, "1.234.567". */
	static String money(long amount) {
		return String.format("%,d", amount).replace(',', '.');
	}
}
