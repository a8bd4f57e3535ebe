// Stand-in for the real game server, which can't be had. Accounts live in memory only.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Accounts and their checks: registration, password and device login, the profile edits (1123,
 * 1400, 2004), balances and the per-game "level|exp" records.
 */
final class Accounts {

	static final long START_GOLD = Long.getLong("start.gold", 100000L);
	static final long START_SILVER = Long.getLong("start.silver", 10000L);
	/** The VIP level of a new account; purchases raise it (TopUps). */
	static final int START_VIP = Integer.getInteger("start.vip", 0);
	static final int AVATARS = 17;

	/** A refusal with the text the client shows. */
	static final class Refusal extends Exception {
		final int code;

		Refusal(String message) {
			this(0, message);
		}

		Refusal(int code, String message) {
			super(message);
			this.code = code;
		}
	}

	static final class Account {
		final long id;
		final long created = System.currentTimeMillis();
		String username = "";
		String password = "";
		String deviceId = "";
		String nickname = "";
		String phone = "";
		String email = "";
		long gold = START_GOLD;
		long silver = START_SILVER;
		int vip = START_VIP;
		int avatar;
		/** Experience per "level|exp" pair, index 1..21. */
		final long[] exp = new long[22];
		/** Rounds finished and won at the card tables (missions, achievements, the profile's wins). */
		int rounds, wins;
		/** The open connection signed in to this account, null when offline. */
		Session session;

		Account(long id) {
			this.id = id;
			this.avatar = 1 + (int) (id % AVATARS);
		}

		/** The name other players see. */
		String displayName() {
			if (!nickname.isEmpty())
				return nickname;
			if (!username.isEmpty())
				return username;
			return "khach" + id;
		}

		String pair(int index) {
			return Games.level(exp[index]) + "|" + exp[index];
		}

		int level(int gameId) {
			int p = Games.pair(gameId);
			return p == 0 ? 0 : Games.level(exp[p]);
		}

		void addExp(int gameId, long amount) {
			int p = Games.pair(gameId);
			if (p > 0)
				exp[p] += amount;
			// every round's end gives each player exp, 10 or more to its winners
			rounds++;
			if (amount >= 10)
				wins++;
		}

		/** The highest level over all games, shown on the profile. */
		int level() {
			int max = 0;
			for (int i = 1; i < exp.length; i++)
				max = Math.max(max, Games.level(exp[i]));
			return max;
		}

		/** The login reply's account part (LoginResponse keys). */
		void putLogin(JSONObject m) {
			for (int i = 1; i <= 21; i++)
				m.put(String.format("pair%02d", i), pair(i));
			m.put("accountState", gold);
			m.put("accountId", id);
			m.put("accountLevel", vip);
			m.put("accountName", nickname);
			m.put("accountAvatar", avatar);
		}

		/** The profile (RankEntry keys, reply 1210 and rows of 1208). */
		void putProfile(JSONObject m, int gameId) {
			m.put("g21", id);
			m.put("nickname", displayName());
			m.put("level", gameId == 0 ? level() : level(gameId));
			m.put("tableId", avatar);
			m.put("avatar", avatar);
			m.put("avatarIndex", vip);
			m.put("vipLevel", vip);
			m.put("balance", gold);
			m.put("coinA", silver);
			m.put("signature", phone);
			m.put("country", "VN");
		}
	}

	private final Map<Long, Account> byId = new HashMap<Long, Account>();
	private final Map<String, Account> byName = new HashMap<String, Account>();
	private final Map<String, Account> byDevice = new HashMap<String, Account>();
	private long nextId = 1001;

	synchronized Account find(long id) {
		return byId.get(id);
	}

	synchronized int count() {
		return byId.size();
	}

	synchronized List<Account> all() {
		return new ArrayList<Account>(byId.values());
	}

	private Account create() {
		Account a = new Account(nextId++);
		byId.put(a.id, a);
		return a;
	}

	private boolean nameTaken(String name) {
		String key = name.toLowerCase();
		if (byName.containsKey(key))
			return true;
		for (Account a : byId.values())
			if (a.nickname.equalsIgnoreCase(name))
				return true;
		return false;
	}

	private static void checkUsername(String user) throws Refusal {
		if (user == null || user.trim().isEmpty())
			throw new Refusal("Bạn chưa nhập tên đăng nhập");
		if (user.length() < 4 || user.length() > 24)
			throw new Refusal("Tên đăng nhập phải dài từ 4 đến 24 ký tự");
		if (!user.matches("[A-Za-z0-9_.]+"))
			throw new Refusal("Tên đăng nhập chỉ gồm chữ cái không dấu, chữ số, dấu chấm và gạch dưới");
	}

	private static void checkPassword(String user, String pass) throws Refusal {
		if (pass == null || pass.isEmpty())
			throw new Refusal("Bạn chưa nhập mật khẩu");
		if (pass.length() < 6 || pass.length() > 24)
			throw new Refusal("Mật khẩu phải dài từ 6 đến 24 ký tự");
		if (!pass.matches(".*[0-9].*") || !pass.matches(".*[A-Za-z].*"))
			throw new Refusal("Mật khẩu phải có cả chữ cái và chữ số");
		if (pass.equalsIgnoreCase(user))
			throw new Refusal("Mật khẩu không được trùng tên đăng nhập");
	}

	/** Registration (1115): a new named account. */
	synchronized Account register(String user, String pass, String deviceId) throws Refusal {
		checkUsername(user);
		checkPassword(user, pass);
		if (nameTaken(user))
			throw new Refusal("Tên đăng nhập đã có người sử dụng");
		Account a = create();
		a.username = user;
		a.password = pass;
		a.deviceId = deviceId == null ? "" : deviceId;
		byName.put(user.toLowerCase(), a);
		return a;
	}

	/** Password login (1000). */
	synchronized Account login(String user, String pass) throws Refusal {
		if (user == null || user.isEmpty())
			throw new Refusal("Bạn chưa nhập tên đăng nhập");
		if (pass == null || pass.isEmpty())
			throw new Refusal("Bạn chưa nhập mật khẩu");
		Account a = byName.get(user.toLowerCase());
		if (a == null)
			throw new Refusal("Tài khoản không tồn tại");
		if (!a.password.equals(pass))
			throw new Refusal("Sai mật khẩu");
		return a;
	}

	/** Device (guest) login (2007, or 1000 with type 3): finds or makes the device's account. */
	synchronized Account deviceLogin(String deviceId) throws Refusal {
		if (deviceId == null || deviceId.trim().isEmpty())
			throw new Refusal("Không xác định được mã thiết bị");
		Account a = byDevice.get(deviceId);
		if (a == null) {
			a = create();
			a.deviceId = deviceId;
			byDevice.put(deviceId, a);
		}
		return a;
	}

	/** Nickname (2004): set once, unique, lower case as the client stores it. */
	synchronized void setNickname(Account a, String nick) throws Refusal {
		if (!a.nickname.isEmpty())
			throw new Refusal("Bạn đã có tên hiển thị");
		if (nick == null || nick.trim().isEmpty())
			throw new Refusal("Bạn chưa nhập tên hiển thị");
		nick = nick.trim().toLowerCase();
		// the rule the client's nickname dialog states: 6 to 12 characters, no accents, no spaces
		if (nick.length() < 6 || nick.length() > 12)
			throw new Refusal("Tên hiển thị phải dài từ 6 đến 12 ký tự");
		if (!nick.matches("[a-z0-9_.]+"))
			throw new Refusal("Tên hiển thị chỉ gồm chữ cái không dấu, chữ số, dấu chấm và gạch dưới");
		if (nameTaken(nick) || Rooms.isBotName(nick))
			throw new Refusal("Tên hiển thị đã có người sử dụng");
		a.nickname = nick;
	}

	/** Avatar (1400): one of the client's avatars 1..17. */
	synchronized void setAvatar(Account a, int avatar) throws Refusal {
		if (avatar < 1 || avatar > AVATARS)
			throw new Refusal("Ảnh đại diện không hợp lệ");
		a.avatar = avatar;
	}

	/** Whether another account has this phone. */
	synchronized boolean phoneTaken(Account a, String phone) {
		for (Account o : byId.values())
			if (o != a && o.phone.equals(phone))
				return true;
		return false;
	}

	/**
	 * Account edits (1123), as the profile dialog sends them: e5 a new password with e18 the old one
	 * (checked when the account has a password), or b21 an email and f6 a phone. Returns the text
	 * to show.
	 */
	synchronized String edit(Account a, String old, String email, String pass, String phone) throws Refusal {
		old = old == null ? "" : old;
		email = email == null ? "" : email.trim();
		pass = pass == null ? "" : pass;
		phone = phone == null ? "" : phone.trim();
		if (email.isEmpty() && pass.isEmpty() && phone.isEmpty())
			throw new Refusal("Bạn chưa nhập thông tin");
		// every check runs before anything changes
		if (!pass.isEmpty()) {
			if (!a.password.isEmpty() && !a.password.equals(old))
				throw new Refusal("Mật khẩu cũ không đúng");
			if (pass.equals(a.password))
				throw new Refusal("Mật khẩu mới trùng mật khẩu cũ");
			checkPassword(a.username, pass);
		}
		if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
			throw new Refusal("Địa chỉ email không hợp lệ");
		if (!phone.isEmpty()) {
			if (!phone.matches("\\+?[0-9]{10,13}"))
				throw new Refusal("Số điện thoại không hợp lệ");
			if (phoneTaken(a, phone))
				throw new Refusal("Số điện thoại đã được sử dụng");
		}
		List<String> done = new ArrayList<String>();
		if (!pass.isEmpty()) {
			a.password = pass;
			done.add("mật khẩu");
		}
		if (!email.isEmpty()) {
			a.email = email;
			done.add("email");
		}
		if (!phone.isEmpty()) {
			a.phone = phone;
			done.add("số điện thoại");
		}
		return "Đã cập nhật " + String.join(", ", done);
	}
}
