// Stand-in for the real game server, which can't be had. One connection of a client.
package stubs.gameserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One client connection on its own thread: reads one JSON object per line, answers each request
 * mid with the reply mid and keys the client's reply classes read, and takes pushes at any time.
 */
final class Session implements Runnable {

	private final Server server;
	private final Socket socket;
	private final Writer out;
	/** The signed-in account, null before login. */
	volatile Accounts.Account account;
	/** The game whose lobby was asked for last (1107). */
	int gameId;
	/** The table this connection sits at, 0 for none. */
	int tableId;
	/** Whether the marquee went out; see marquee. */
	private boolean marqueeSent;
	/** The 99s answered; see handleInfo. */
	private int infoAnswers;
	/** Jackpot feeds (mid) this connection listens to, with the room index it asked for. */
	final Map<Integer, Integer> feeds = new ConcurrentHashMap<Integer, Integer>();

	Session(Server server, Socket socket) throws IOException {
		this.server = server;
		this.socket = socket;
		this.out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
	}

	static JSONObject reply(int mid) {
		JSONObject m = new JSONObject();
		m.put("mid", mid);
		return m;
	}

	/** Writes one message as one line; a failed write closes the connection. */
	void send(JSONObject m) {
		synchronized (out) {
			try {
				out.write(m.toString());
				out.write('\n');
				out.flush();
			} catch (IOException e) {
				close();
			}
		}
	}

	void close() {
		try {
			socket.close();
		} catch (IOException ignored) {
		}
	}

	@Override
	public void run() {
		try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
			for (String line; (line = in.readLine()) != null;) {
				if (line.isBlank())
					continue;
				JSONObject req;
				try {
					req = new JSONObject(line);
				} catch (JSONException e) {
					Server.log("bad line from " + socket.getRemoteSocketAddress() + ": " + line);
					continue;
				}
				try {
					handle(req);
				} catch (RuntimeException e) {
					Server.log("mid " + req.opt("mid") + " failed: " + e);
					e.printStackTrace();
				}
			}
		} catch (IOException ignored) {
			// the client went away
		} finally {
			logout();
			server.sessions.remove(this);
			close();
			Server.log("closed " + socket.getRemoteSocketAddress());
		}
	}

	private void handle(JSONObject req) {
		int mid = req.optInt("mid", -1);
		switch (mid) {
		case 99:
			handleInfo(req);
			return;
		case 1115:
			register(req);
			return;
		case 1000:
			login(req);
			return;
		case 2007:
			deviceLogin(req);
			return;
		default:
			break;
		}
		if (account == null) {
			Server.log("mid " + mid + " before login, ignored");
			return;
		}
		// top-up, advance, transfer, top list and prize exchange (Money)
		if (server.money.handle(this, mid, req))
			return;
		switch (mid) {
		case 1210:
			profile(req.optLong("g21", account.id));
			break;
		case 1123:
			edit(req);
			break;
		case 1996: // the profile's security and safe
		case 1997:
		case 1998:
		case 1999:
		case 2000:
		case 2027:
			server.profiles.handle(this, mid, req);
			break;
		case 1507:
			server.giftCodes.redeem(this, req);
			break;
		case 2001:
		case 2002:
			server.mailbox.handle(this, mid, req);
			break;
		case 2023: // missions, achievements, check-in, point exchange
		case 2024:
		case 2025:
		case 2026:
		case 2028:
			server.missions.handle(this, mid, req);
			break;
		case 2029:
			send(VipBoard.reply());
			break;
		case 2039:
			send(server.events.reply());
			break;
		case 2051: // referral codes
		case 2052:
		case 2053:
			server.referrals.handle(this, mid, req);
			break;
		case 1400:
			avatar(req);
			break;
		case 2004:
			nickname(req);
			break;
		case 2010:
			help(req);
			break;
		case 2030:
			send(server.news());
			marquee();
			server.profiles.code(account);
			server.missions.home(this);
			server.mailbox.announce(this);
			server.slots.home(this);
			server.taiXiu.join(this);
			break;
		case 2048:
		case 2049:
		case 2070:
			if (!server.slots.handle(this, mid, req))
				jackpot(mid, req);
			break;
		case 2046:
			if (!server.miniPoker.handle(this, req))
				jackpot(mid, req);
			break;
		case 1801:
			server.taiXiu.handle(this, req);
			break;
		case 2019:
			if (req.optInt("l21") == TaiXiu.GAME)
				send(server.taiXiu.chatHistory(this));
			else if (!server.lobby.history(this, req) && !server.slots.chatHistory(this, req))
				Server.log("no chat history for l21 " + req.optInt("l21"));
			break;
		case 2054:
			if (!server.slots.event(this, req))
				Server.log("no event for l21 " + req.optInt("l21"));
			break;
		case 1107:
			gameId = req.optInt("h3");
			send(server.rooms.roomList(gameId));
			break;
		case 1201:
			server.lobby.listed(this);
			send(server.rooms.desks(gameId, req.optInt("a10")));
			break;
		case 1208:
			send(server.rooms.ranking(server.accounts, req.optInt("l21", gameId)));
			break;
		case 1105:
			server.lobby.accepting(this, req);
			server.rooms.join(this, req);
			break;
		case 1103:
			server.rooms.leave(this, req.optInt("a0"));
			break;
		// The per-game rounds (1104 moves, 1108 round start, 1300 table chat) come here.
		case 1104:
		case 1125: // Phỏm: draw, eat, lay down, send
		case 1126:
		case 1127:
		case 1128:
			server.rooms.move(this, req);
			break;
		case 1300:
			if (req.optInt("l21") == TaiXiu.GAME)
				server.taiXiu.chat(this, req);
			else if (!server.lobby.chat(this, req) && !server.slots.chat(this, req))
				server.rooms.chat(this, req);
			break;
		case 1108:
			server.rooms.startNow(this);
			break;
		default:
			Server.log("no handler for mid " + mid);
			break;
		}
	}

	/**
	 * 99, the session info. The first request of a connection is the start-up's, the second the
	 * login screen's; both are answered. Later ones are the login screens' keep-alive pings and are
	 * not answered, nor are any after a login.
	 */
	private void handleInfo(JSONObject req) {
		if (infoAnswers >= 2 || (account != null && infoAnswers >= 1))
			return;
		infoAnswers++;
		send(server.sessionInfo(req.optString("l8", "")));
	}

	private void register(JSONObject req) {
		JSONObject m = reply(1115);
		try {
			Accounts.Account a = server.accounts.register(req.optString("h1"), req.optString("f2"), req.optString("l9"));
			m.put("result", 1);
			m.put("message", "Đăng ký thành công tài khoản " + a.username);
			Server.log("registered " + a.username + " as " + a.id);
		} catch (Accounts.Refusal r) {
			m.put("result", r.code);
			m.put("message", r.getMessage());
		}
		send(m);
	}

	private void login(JSONObject req) {
		try {
			Accounts.Account a = req.optInt("a10") == 3
					? server.accounts.deviceLogin(req.optString("h1"))
					: server.accounts.login(req.optString("h1"), req.optString("f2"));
			signIn(1000, a);
		} catch (Accounts.Refusal r) {
			refuseLogin(1000, r);
		}
	}

	/** 2007: l6 carries the device id (or the sign-in id), l9 the device id. */
	private void deviceLogin(JSONObject req) {
		try {
			String id = req.optString("l6");
			signIn(2007, server.accounts.deviceLogin(id.isEmpty() ? req.optString("l9") : id));
		} catch (Accounts.Refusal r) {
			refuseLogin(2007, r);
		}
	}

	/**
	 * A server notice (1602, GameMessage keys): code 1003/1004 a closing dialog, 1006-1010 badges and
	 * bonuses, 1012 the marquee "text|link", other codes a balance change to value with its text.
	 */
	static JSONObject notice(int code, String text, long value) {
		JSONObject m = reply(1602);
		m.put("code", code);
		m.put("text", text);
		m.put("value", value);
		return m;
	}

	/** 2010: the help text of game l21. */
	private void help(JSONObject req) {
		send(Help.reply(req.optInt("l21")));
	}

	/** The home screen's marquee, once a connection's home asks for the news (2030). */
	private void marquee() {
		if (marqueeSent)
			return;
		marqueeSent = true;
		List<Jackpots.Win> wins = server.jackpots.wins();
		String text = wins.isEmpty()
				? "Chào " + account.displayName() + "! " + server.online() + " người đang chơi"
				: wins.get(0).name + " vừa nổ hũ " + Games.name(wins.get(0).gameId) + " " + wins.get(0).amount;
		send(notice(1012, text + "|" + Server.LINK, -1));
	}

	private void refuseLogin(int mid, Accounts.Refusal r) {
		JSONObject m = reply(mid);
		m.put("result", r.code);
		m.put("message", r.getMessage());
		send(m);
	}

	private void signIn(int mid, Accounts.Account a) throws Accounts.Refusal {
		if (account != null && account != a)
			logout();
		synchronized (server.accounts) {
			Session other = a.session;
			// a new login takes the account over; the other connection is told (1602 code 1004) and closed
			if (other != null && other != this && !other.socket.isClosed()) {
				other.send(notice(1004, "Tài khoản đăng nhập ở nơi khác", -1));
				other.close();
			}
			a.session = this;
			account = a;
		}
		JSONObject m = reply(mid);
		m.put("result", 1);
		m.put("message", "");
		a.putLogin(m);
		send(m);
		server.lobby.comeBack(this);
		Server.log("login " + a.displayName() + " (" + a.id + ")");
	}

	private void logout() {
		Accounts.Account a = account;
		if (a == null)
			return;
		if (tableId != 0 && !server.lobby.keepSeat(this))
			server.rooms.leave(this, 0);
		feeds.clear();
		synchronized (server.accounts) {
			if (a.session == this)
				a.session = null;
		}
		account = null;
	}

	/** 1210: a profile (RankEntry keys on the message itself), own, another account's or a bot's. */
	private void profile(long id) {
		Accounts.Account a = server.accounts.find(id);
		if (a != null) {
			JSONObject m = reply(1210);
			a.putProfile(m, 0);
			if (a == account)
				server.profiles.putOwn(a, m);
			send(m);
			return;
		}
		JSONObject bot = server.rooms.botProfile(id);
		if (bot != null) {
			send(bot);
			return;
		}
		JSONObject m = reply(1210);
		m.put("g21", id);
		send(m);
	}

	/** 1123: e18 old password, b21 email, e5 password, f6 phone (BalanceMessage keys). */
	private void edit(JSONObject req) {
		JSONObject m = reply(1123);
		try {
			m.put("text", server.accounts.edit(account, req.optString("e18"), req.optString("b21"), req.optString("e5"),
					req.optString("f6")));
			m.put("success", true);
			server.profiles.code(account);
		} catch (Accounts.Refusal r) {
			m.put("text", r.getMessage());
			m.put("success", false);
		}
		send(m);
	}

	/** 1400: a20 the avatar (JoinMessage keys). */
	private void avatar(JSONObject req) {
		JSONObject m = reply(1400);
		try {
			server.accounts.setAvatar(account, req.optInt("a20"));
			m.put("success", true);
			m.put("a20", account.avatar);
		} catch (Accounts.Refusal r) {
			m.put("success", false);
		}
		send(m);
	}

	/** 2004: m16 the nickname (SetNicknameResponse keys). */
	private void nickname(JSONObject req) {
		JSONObject m = reply(2004);
		try {
			server.accounts.setNickname(account, req.optString("m16"));
			m.put("status", 1);
			m.put("message", "Đặt tên hiển thị thành công");
		} catch (Accounts.Refusal r) {
			m.put("status", 0);
			m.put("message", r.getMessage());
		}
		send(m);
	}

	/**
	 * 2046/2048/2049/2070 with a0 2: the status of the bet room h7; the connection then gets the
	 * feed's updates. The slot games' own actions (a0 1 spin, 7 history, 8 top, 12 ranking, 5 reward)
	 * come with those games.
	 */
	private void jackpot(int mid, JSONObject req) {
		int feed = Jackpots.feed(mid);
		int a0 = req.optInt("a0");
		if (a0 != 2) {
			Server.log("mid " + mid + " a0 " + a0 + " not handled yet");
			return;
		}
		int room = Jackpots.room(feed, req.optLong("h7"));
		feeds.put(mid, room);
		send(server.jackpots.status(feed, room));
	}
}
