// Stand-in for the real game server, which can't be had. The mailbox of each account, in memory.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mails the server sends on its own events: the welcome mails of a new account (a gift code of its
 * own, and a top-up offer whose content "text|serial|pin|carrier" links to the top-up dialog), a
 * jackpot won, an achievement. 2002 h14 0 lists them, h14 a mail's id marks that one read; 2001
 * deletes the comma-separated ids of h14. A signed-in player hears of each new mail once (1602 code
 * 1006, the mail badge).
 */
final class Mailbox {

	static final class Mail {
		final int id;
		final String title, content, sender;
		final Date time = new Date();
		boolean read, announced;

		Mail(int id, String title, String content, String sender) {
			this.id = id;
			this.title = title;
			this.content = content;
			this.sender = sender;
		}
	}

	private final Server server;
	private final Map<Long, List<Mail>> boxes = new ConcurrentHashMap<Long, List<Mail>>();
	private int nextId = 1;

	Mailbox(Server server) {
		this.server = server;
	}

	/** The account's mails, newest first; a new account's box opens with its welcome mails. */
	private synchronized List<Mail> box(Accounts.Account a) {
		List<Mail> box = boxes.get(a.id);
		if (box == null) {
			box = new ArrayList<Mail>();
			boxes.put(a.id, box);
			box.add(0, new Mail(nextId++, "Chào mừng " + a.displayName(),
					"Chào mừng bạn đến với Game Bài. Bạn được tặng " + Profiles.money(Accounts.START_GOLD)
							+ " vàng để bắt đầu. Chúc bạn chơi vui!", "Hệ thống"));
			box.add(0, new Mail(nextId++, "Quà tặng thành viên mới: mã quà tặng dùng ở mục Giftcode",
					server.giftCodes.create(20000), "Hệ thống"));
			box.add(0, new Mail(nextId++, "Ưu đãi nạp thẻ lần đầu",
					"Nạp thẻ lần đầu để nhận thêm 20% vàng.|||0", "Hệ thống"));
		}
		return box;
	}

	/** A new mail for the account, told at once if it is signed in. */
	void send(Accounts.Account a, String title, String content) {
		synchronized (this) {
			box(a).add(0, new Mail(nextId++, title, content, "Hệ thống"));
		}
		Session s = a.session;
		if (s != null)
			announce(s);
	}

	/** A jackpot went to the player of this name: a mail to that account, if it is one. */
	void jackpot(String player, int gameId, long amount) {
		for (Accounts.Account a : server.accounts.all())
			if (a.displayName().equals(player))
				send(a, "Chúc mừng nổ hũ " + Games.name(gameId), "Bạn đã nổ hũ " + Games.name(gameId) + " và nhận "
						+ Profiles.money(amount) + " vàng.");
	}

	/** Tells the connection of each mail it has not heard of yet (1602 code 1006, the mail badge). */
	void announce(Session s) {
		List<String> titles = new ArrayList<String>();
		synchronized (this) {
			for (Mail m : box(s.account))
				if (!m.read && !m.announced) {
					m.announced = true;
					titles.add(m.title);
				}
		}
		for (String title : titles)
			s.send(Session.notice(1006, "Bạn có thư mới: " + title, -1));
	}

	void handle(Session s, int mid, JSONObject req) {
		Accounts.Account a = s.account;
		if (mid == 2001) {
			List<String> ids = List.of(req.optString("h14").split(","));
			synchronized (this) {
				box(a).removeIf(m -> ids.contains(String.valueOf(m.id)));
			}
			s.send(Session.reply(2001).put("status", 1));
			return;
		}
		int open = req.optInt("h14");
		if (open != 0) {
			// a mail opened: marked read; the client shows it already, so no list (status 2)
			synchronized (this) {
				for (Mail m : box(a))
					if (m.id == open)
						m.read = true;
			}
			s.send(Session.reply(2002).put("status", 2));
			return;
		}
		JSONArray entries = new JSONArray();
		synchronized (this) {
			for (Mail m : box(a)) {
				JSONObject e = new JSONObject();
				e.put("id", m.id);
				e.put("title", m.title);
				e.put("content", m.content);
				e.put("time", Jackpots.date(m.time));
				e.put("status", m.read ? 1 : 0);
				e.put("sender", m.sender);
				entries.put(e);
			}
		}
		s.send(Session.reply(2002).put("status", 1).put("entries", entries));
	}
}
