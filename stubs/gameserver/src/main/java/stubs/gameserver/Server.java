// Stand-in for the real game server, which can't be had. A plain local server for the client's
// jobs and tests: accounts, rooms, tables and jackpots in memory, one JSON object per line.
package stubs.gameserver;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens on the port of system property server.port (default 7788) on every local address and
 * serves each connection on its own thread. Settings (system properties): min.version (clients
 * below it are told to update), update.url, contact.text, link.text, start.gold, start.silver,
 * jackpot.odds (one spin in this many wins a jackpot).
 */
public final class Server {

	static final int PORT = Integer.getInteger("server.port", 7788);
	static final String MIN_VERSION = System.getProperty("min.version", "1.0.0");
	static final String UPDATE_URL = System.getProperty("update.url", "http://localhost/update");
	static final String CONTACT = System.getProperty("contact.text", "0123456789");
	static final String LINK = System.getProperty("link.text", "http://localhost/");
	/** The service number of the SMS steps (the client sends nothing to it: an SMS stand-in). */
	static final String SMS_NUMBER = System.getProperty("sms.number", "8077");

	final Accounts accounts = new Accounts();
	final Rooms rooms = new Rooms();
	final Jackpots jackpots = new Jackpots(this);
	final Set<Session> sessions = ConcurrentHashMap.newKeySet();
	/** Timers: the jackpot ticks, and the rounds' turn and bot timers. */
	final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
	final Slots slots = new Slots(this);
	final Lobby lobby = new Lobby(this);
	final TaiXiu taiXiu = new TaiXiu(this);
	final MiniPoker miniPoker = new MiniPoker(this);
	final Profiles profiles = new Profiles(this);
	final GiftCodes giftCodes = new GiftCodes(this);
	final Mailbox mailbox = new Mailbox(this);
	final Missions missions = new Missions(this);
	final Referrals referrals = new Referrals(this);
	final Events events = new Events(this);
	final Money money = new Money(this);
	private final Date started = new Date();

	public static void main(String[] args) throws IOException {
		new Server().serve(PORT);
	}

	void serve(int port) throws IOException {
		try (ServerSocket listener = new ServerSocket()) {
			listener.setReuseAddress(true);
			listener.bind(new InetSocketAddress(port));
			log("stand-in game server on port " + port + ", minimum client version " + MIN_VERSION);
			timer.scheduleAtFixedRate(this::tick, 2, 2, TimeUnit.SECONDS);
			timer.scheduleAtFixedRate(taiXiu::tick, 1, 1, TimeUnit.SECONDS);
			while (true) {
				Socket socket = listener.accept();
				socket.setTcpNoDelay(true);
				Session s = new Session(this, socket);
				sessions.add(s);
				log("connection from " + socket.getRemoteSocketAddress());
				new Thread(s, "session-" + socket.getPort()).start();
			}
		}
	}

	private void tick() {
		try {
			jackpots.tick();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	static void log(String text) {
		System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + text);
	}

	/** To every signed-in connection. */
	void toAll(JSONObject m) {
		for (Session s : sessions)
			if (s.account != null)
				s.send(m);
	}

	/** To every connection listening to a jackpot feed. */
	void toFeed(int mid, JSONObject m) {
		for (Session s : sessions)
			if (s.feeds.containsKey(mid))
				s.send(m);
	}

	/** A feed's status to each of its listeners, for the room each asked for. */
	void toFeedRooms(int mid) {
		int feed = Jackpots.feed(mid);
		for (Session s : sessions) {
			Integer room = s.feeds.get(mid);
			if (room != null)
				s.send(jackpots.status(feed, room));
		}
	}

	int online() {
		int n = 0;
		for (Session s : sessions)
			if (s.account != null)
				n++;
		return n;
	}

	/** -1, 0 or 1 as dotted version a is below, equal to or above b ("1.2.10" > "1.2.9"). */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? number(x[i]) : 0, q = i < y.length ? number(y[i]) : 0;
			if (p != q)
				return p < q ? -1 : 1;
		}
		return 0;
	}

	private static int number(String s) {
		String digits = s.replaceAll("[^0-9].*", "");
		return digits.isEmpty() ? 0 : Integer.parseInt(digits);
	}

	/** Reply 99 (SessionInfoResponse keys) for a client of the given version (l8). */
	JSONObject sessionInfo(String clientVersion) {
		JSONObject m = Session.reply(99);
		boolean old = compareVersions(clientVersion, MIN_VERSION) < 0;
		m.put("success", true);
		m.put("updateMode", old ? 1 : 0);
		m.put("updateUrl", old ? UPDATE_URL : "");
		JSONArray titles = new JSONArray();
		for (JSONObject item : newsItems())
			if (titles.length() < 5)
				titles.put(new JSONObject().put("title", item.getString("title")));
		m.put("newsItems", titles);
		// Per game id 1..34 the tile state the home screen reads: 1 open, 0 hidden. The players now
		// at a game's tables are in its rooms (1107).
		JSONObject games = new JSONObject();
		for (int id = 1; id <= 34; id++)
			games.put(String.valueOf(id), Games.isServed(id) ? 1 : 0);
		m.put("gameCountData", games);
		m.put("contactText", CONTACT);
		m.put("infoTitle", "Máy chủ thử nghiệm");
		m.put("infoText", online() + " người đang chơi, " + accounts.count() + " tài khoản");
		// the home's phone-activation prompt: its text, and the SMS (optionCode to the number
		// optionTarget) its button sends through the client's SMS stand-in
		m.put("extraText", "Kích hoạt số điện thoại bằng một tin nhắn SMS để bảo vệ tài khoản của bạn.");
		m.put("optionCode", "GB KH");
		m.put("optionTarget", SMS_NUMBER);
		m.put("linkText", LINK);
		m.put("sessionData", Long.toHexString(started.getTime()));
		return m;
	}

	/** Reply 2030 (NewsResponse / NewsCategory / ProductInfo keys), made from the server's state. */
	JSONObject news() {
		JSONObject m = Session.reply(2030);
		m.put("status", 1);
		JSONArray categories = new JSONArray();
		// the names the client's news tabs look for
		List<JSONObject> events = jackpotNews();
		events.addAll(memberNews());
		categories.put(category("Sự kiện", events));
		categories.put(category("Thông báo", serverNews()));
		categories.put(category("Hướng dẫn", Help.items(started)));
		m.put("news", categories);
		return m;
	}

	private List<JSONObject> newsItems() {
		List<JSONObject> all = new ArrayList<JSONObject>(jackpotNews());
		all.addAll(memberNews());
		all.addAll(serverNews());
		return all;
	}

	private static JSONObject category(String name, List<JSONObject> items) {
		return new JSONObject().put("name", name).put("items", new JSONArray(items));
	}

	static JSONObject item(String title, String description, String content, Date date) {
		JSONObject i = new JSONObject();
		i.put("imageUrl", "");
		i.put("title", title);
		i.put("description", description);
		i.put("content", content);
		i.put("date", Jackpots.date(date));
		return i;
	}

	private List<JSONObject> serverNews() {
		List<JSONObject> items = new ArrayList<JSONObject>();
		StringBuilder games = new StringBuilder();
		for (int id : Games.TABLE_GAMES)
			games.append(games.length() == 0 ? "" : ", ").append(Games.name(id)).append(" (")
					.append(rooms.playersIn(id)).append(')');
		items.add(item("Máy chủ đang hoạt động", online() + " người đang chơi",
				"Máy chủ chạy từ " + Jackpots.date(started) + ". Người chơi tại các bàn: " + games + ".", started));
		return items;
	}

	private List<JSONObject> jackpotNews() {
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (Jackpots.Win w : jackpots.wins())
			if (items.size() < 5)
				items.add(item(w.name + " nổ hũ " + Games.name(w.gameId), "Thắng " + w.amount,
						w.name + " đã nổ hũ " + Games.name(w.gameId) + " và nhận " + w.amount + ".", w.time));
		return items;
	}

	private List<JSONObject> memberNews() {
		List<Accounts.Account> all = accounts.all();
		all.sort(Comparator.comparingLong((Accounts.Account a) -> a.created).reversed());
		List<JSONObject> items = new ArrayList<JSONObject>();
		for (int i = 0; i < all.size() && i < 5; i++) {
			Accounts.Account a = all.get(i);
			items.add(item("Chào mừng " + a.displayName(), "Thành viên mới",
					a.displayName() + " vừa tham gia với " + a.gold + " vàng.", new Date(a.created)));
		}
		return items;
	}
}
