// Stand-in for the real game server, which can't be had. Missions, achievements, the daily check-in
// and the point exchange of each account, in memory, counted from the rounds it plays.
package stubs.gameserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Daily missions count today's rounds and wins and pay points; achievements count all of them and
 * pay gold; the check-in of the first home of each day pays points along a 7-day ladder; points buy
 * gold (2024). Each mission done and each check-in is told at once (1602 code 1007, the mission
 * badge). Replies: 2023 missions, 2024 an exchange, 2025 achievements, 2026 check-in, 2028 exchange
 * list.
 */
final class Missions {

	/** A daily mission: title, what it counts (0 sign-in, 1 rounds, 2 wins), goal, points. */
	private static final Object[][] DAILY = { { "Đăng nhập hôm nay", 0, 1, 10 }, { "Chơi 5 ván bài", 1, 5, 20 },
			{ "Thắng 3 ván bài", 2, 3, 30 } };
	/** An achievement: name, what it counts (1 rounds, 2 wins, 3 check-in days, 4 proven phone), goal, gold. */
	private static final Object[][] ACHIEVEMENTS = { { "Chơi 100 ván bài", 1, 100, 20000 },
			{ "Thắng 10 ván bài", 2, 10, 10000 }, { "Thắng 50 ván bài", 2, 50, 50000 },
			{ "Điểm danh đủ 7 ngày liên tiếp", 3, 7, 30000 }, { "Xác thực số điện thoại", 4, 1, 10000 } };
	/** Points of each check-in day of the ladder. */
	private static final int[] CHECK_IN = { 10, 20, 30, 40, 50, 60, 100 };
	/** The exchange: points, gold. */
	private static final int[][] EXCHANGE = { { 100, 10000 }, { 300, 35000 }, { 500, 60000 }, { 1000, 130000 } };

	static final class State {
		long points;
		LocalDate day;
		/** The account's rounds and wins when the day began. */
		int roundsAtDay, winsAtDay;
		final Set<Integer> doneToday = new HashSet<Integer>();
		final Set<Integer> achieved = new HashSet<Integer>();
		LocalDate checkedIn;
		int streak;
	}

	private final Server server;
	private final Map<Long, State> states = new ConcurrentHashMap<Long, State>();

	Missions(Server server) {
		this.server = server;
	}

	/** The account's state, with a new day's counters begun when the date changed. */
	private State state(Accounts.Account a) {
		State s = states.computeIfAbsent(a.id, id -> new State());
		LocalDate today = LocalDate.now();
		if (!today.equals(s.day)) {
			s.day = today;
			s.roundsAtDay = a.rounds;
			s.winsAtDay = a.wins;
			s.doneToday.clear();
		}
		return s;
	}

	private int daily(Accounts.Account a, State s, int counts) {
		return counts == 0 ? 1 : counts == 1 ? a.rounds - s.roundsAtDay : a.wins - s.winsAtDay;
	}

	private int overall(Accounts.Account a, State s, int counts) {
		switch (counts) {
		case 1:
			return a.rounds;
		case 2:
			return a.wins;
		case 3:
			return s.streak;
		default:
			return server.profiles.verified(a) ? 1 : 0;
		}
	}

	/**
	 * Home opened (2030): the day's check-in, then the rewards of every mission and achievement done
	 * since, each told as a notice.
	 */
	void home(Session session) {
		Accounts.Account a = session.account;
		List<String> news = new ArrayList<String>();
		synchronized (this) {
			State s = state(a);
			if (!s.day.equals(s.checkedIn)) {
				s.streak = s.day.minusDays(1).equals(s.checkedIn) && s.streak < CHECK_IN.length ? s.streak + 1 : 1;
				s.checkedIn = s.day;
				s.points += CHECK_IN[s.streak - 1];
				news.add("Điểm danh ngày " + s.streak + ": +" + CHECK_IN[s.streak - 1] + " điểm");
			}
		}
		for (String text : news)
			session.send(Session.notice(1007, text, -1));
		settle(session);
	}

	/**
	 * Pays what was done and not yet paid, and tells each (1602 code 1007) with the new balance
	 * after gold (code 1010).
	 */
	private void settle(Session session) {
		Accounts.Account a = session.account;
		List<String> news = new ArrayList<String>();
		long gold = a.gold;
		synchronized (this) {
			reward(a, state(a), news);
		}
		for (String text : news)
			session.send(Session.notice(1007, text, -1));
		if (a.gold != gold)
			session.send(Session.notice(1010, "", a.gold));
	}

	private void reward(Accounts.Account a, State s, List<String> news) {
		for (int i = 0; i < DAILY.length; i++)
			if (!s.doneToday.contains(i) && daily(a, s, (Integer) DAILY[i][1]) >= (Integer) DAILY[i][2]) {
				s.doneToday.add(i);
				s.points += (Integer) DAILY[i][3];
				news.add("Hoàn thành nhiệm vụ \"" + DAILY[i][0] + "\": +" + DAILY[i][3] + " điểm");
			}
		for (int i = 0; i < ACHIEVEMENTS.length; i++)
			if (!s.achieved.contains(i) && overall(a, s, (Integer) ACHIEVEMENTS[i][1]) >= (Integer) ACHIEVEMENTS[i][2]) {
				s.achieved.add(i);
				synchronized (server.accounts) {
					a.gold += (Integer) ACHIEVEMENTS[i][3];
				}
				news.add("Đạt thành tích \"" + ACHIEVEMENTS[i][0] + "\": +" + Profiles.money((Integer) ACHIEVEMENTS[i][3]) + " vàng");
				server.mailbox.send(a, "Thành tích: " + ACHIEVEMENTS[i][0],
						"Bạn nhận được " + Profiles.money((Integer) ACHIEVEMENTS[i][3]) + " vàng.");
			}
	}

	void handle(Session session, int mid, JSONObject req) {
		Accounts.Account a = session.account;
		settle(session);
		JSONObject m = Session.reply(mid);
		synchronized (this) {
			State s = state(a);
			m.put("status", 1);
			switch (mid) {
			case 2023:
				m.put("quests", quests(a, s));
				m.put("total", s.points);
				break;
			case 2025:
				m.put("achievements", achievements(a, s));
				break;
			case 2026:
				JSONArray days = new JSONArray();
				for (int d = 1; d <= CHECK_IN.length; d++)
					days.put(new JSONObject().put("level", d).put("name", CHECK_IN[d - 1]));
				m.put("items", days);
				// the ladder needs no level: day 0
				m.put("day", 0);
				m.put("info", new JSONObject().put("level", s.streak));
				break;
			case 2028:
				JSONArray items = new JSONArray();
				for (int i = 0; i < EXCHANGE.length; i++)
					items.put(new JSONObject().put("id", i + 1).put("index", i).put("name", EXCHANGE[i][0])
							.put("cost", EXCHANGE[i][0]).put("count", EXCHANGE[i][1]));
				m.put("items", items);
				m.put("progress", s.points);
				m.put("info", "Hoàn thành nhiệm vụ hằng ngày và điểm danh để nhận điểm, rồi đổi điểm lấy vàng.");
				break;
			default:
				exchange(session, a, s, req.optInt("c6"), m);
				break;
			}
		}
		session.send(m);
	}

	private JSONArray quests(Accounts.Account a, State s) {
		JSONArray quests = new JSONArray();
		for (Object[] q : DAILY) {
			int goal = (Integer) q[2];
			quests.put(new JSONObject().put("type", 0).put("title", q[0]).put("data", "").put("amount", q[3])
					.put("progress", Math.min(goal, daily(a, s, (Integer) q[1])) + "/" + goal));
		}
		return quests;
	}

	private JSONArray achievements(Accounts.Account a, State s) {
		JSONArray list = new JSONArray();
		for (Object[] q : ACHIEVEMENTS) {
			int goal = (Integer) q[2];
			int done = Math.min(goal, overall(a, s, (Integer) q[1]));
			list.put(new JSONObject().put("name", q[0]).put("description", done).put("stats", goal).put("value", q[3])
					.put("status", done >= goal ? 1 : 0).put("level", 0));
		}
		return list;
	}

	/** 2024 c6 the exchange row: its points for its gold; the new balance follows (1602 code 1010). */
	private void exchange(Session session, Accounts.Account a, State s, int index, JSONObject m) {
		if (index < 0 || index >= EXCHANGE.length) {
			m.put("status", 0);
			m.put("message", "Phần quà không tồn tại");
			return;
		}
		if (s.points < EXCHANGE[index][0]) {
			m.put("status", 0);
			m.put("message", "Bạn không đủ điểm để đổi phần quà này");
			return;
		}
		s.points -= EXCHANGE[index][0];
		long gold;
		synchronized (server.accounts) {
			a.gold += EXCHANGE[index][1];
			gold = a.gold;
		}
		m.put("message", "Đổi " + EXCHANGE[index][0] + " điểm lấy " + Profiles.money(EXCHANGE[index][1]) + " vàng thành công");
		session.send(Session.notice(1010, "", gold));
	}
}
