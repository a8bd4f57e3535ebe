// Stand-in for the real game server, which can't be had. The slot games' reels are plain random
// draws; histories, top lists and the hall of fame live in memory only.
package stubs.gameserver;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The three slot games. Đảo Hải Tặc (2048, rooms 7/8/9) and Dragon Ball (2070, rooms 14/15/16) spin
 * five reels of three rows over the 20 paylines of the client's line bars (n0 "1#2#5"); Rồng Thiêng
 * (2049, rooms 10/11/12) spins three reels of three rows over DragonSlot's 15 paylines (n0 "0,1,4",
 * win lines counted in the order of n0, as DragonSlot does). The room gives the amount per line
 * (Jackpots.BETS). Every stake goes through Jackpots.bet, which grows the room's pot and now and
 * then gives it to the spinner; the jackpot symbol then fills the first line played.
 * <p>
 * Requests (a0): 2 join a room, 1 spin, 5 open a bonus box (f10, -1 = all the rest when the
 * client's clock runs out), 7 own history, 8 top winners, 12 hall of fame (2049: 9, as 12 is a
 * winner push there). Three or more bonus symbols anywhere give that many boxes to open; a box pays
 * 1, 2 or 5 times the spin's stake. The player's own results carry resultCode 0 (the client's own
 * UserProfile.resultCode is never set); other players' spins reach those in the game as a0 1 with
 * their account id (bots: negative ids). A refused spin answers a0 0, which stops the client's auto
 * spin and shows the message. 2048/2070 take the stake off on their own and set the balance the
 * result carries on a win; 2049 is told the stake at once with a 1602 balance notice and adds the win.
 * <p>
 * Home subscribes to the 2048 and 2070 feeds (a0 2) right after its news request (2030); a
 * connection that joins again or acts in a game is in that game: it leaves the feed's status pushes
 * (a0 0 would scroll the game back and stop its auto spin) and gets the spins of the others instead.
 */
final class Slots {

	/** Reels, paylines and pay table of one machine. */
	static final class Machine {
		final int reels;
		/** Row of each reel for each payline; row 0 is the top row. */
		final int[][] lines;
		final int[] weights;
		/** Pay per line bet: [run length - 3][symbol]. */
		final int[][] pays;
		final int scatter;
		final int jackpot;

		Machine(int reels, int[][] lines, int[] weights, int[][] pays, int scatter, int jackpot) {
			this.reels = reels;
			this.lines = lines;
			this.weights = weights;
			this.pays = pays;
			this.scatter = scatter;
			this.jackpot = jackpot;
		}

		int draw() {
			int total = 0;
			for (int w : weights)
				total += w;
			int r = Games.RANDOM.nextInt(total);
			for (int s = 0; s < weights.length; s++) {
				r -= weights[s];
				if (r < 0)
					return s;
			}
			return 0;
		}

		/** The length of the run of one symbol from the first reel along a line (0 for bonus symbols). */
		int run(int[][] view, int line) {
			int symbol = view[0][lines[line][0]];
			if (symbol == scatter)
				return 0;
			int n = 1;
			while (n < reels && view[n][lines[line][n]] == symbol)
				n++;
			return n;
		}

		int pay(int[][] view, int line) {
			int n = run(view, line);
			return n < 3 ? 0 : pays[n - 3][view[0][lines[line][0]]];
		}

		boolean jackpotLine(int[][] view, int line) {
			return run(view, line) == reels && view[0][lines[line][0]] == jackpot;
		}

		int scatters(int[][] view) {
			int n = 0;
			for (int[] reel : view)
				for (int symbol : reel)
					if (symbol == scatter)
						n++;
			return n;
		}
	}

	/** The 20 paylines of the 5x3 games (MinigameScene / dragonball MenuPanel). */
	static final int[][] LINES_5 = { { 1, 1, 1, 1, 1 }, { 2, 2, 2, 2, 2 }, { 0, 0, 0, 0, 0 }, { 2, 1, 0, 1, 2 },
			{ 0, 1, 2, 1, 0 }, { 2, 2, 1, 2, 2 }, { 0, 0, 1, 0, 0 }, { 1, 0, 0, 0, 1 }, { 1, 2, 2, 2, 1 },
			{ 2, 1, 1, 1, 2 }, { 0, 1, 1, 1, 0 }, { 1, 2, 1, 2, 1 }, { 1, 0, 1, 0, 1 }, { 2, 1, 2, 1, 2 },
			{ 0, 1, 0, 1, 0 }, { 1, 1, 2, 1, 1 }, { 1, 1, 0, 1, 1 }, { 2, 0, 2, 0, 2 }, { 0, 2, 0, 2, 0 },
			{ 2, 0, 0, 0, 2 } };
	/** The 15 paylines of the dragon slot (DragonSlot.payLines). */
	static final int[][] LINES_3 = { { 1, 1, 1 }, { 0, 0, 0 }, { 2, 2, 2 }, { 0, 1, 2 }, { 2, 1, 0 }, { 1, 0, 1 },
			{ 1, 2, 1 }, { 0, 0, 1 }, { 2, 2, 1 }, { 1, 0, 0 }, { 1, 2, 2 }, { 2, 0, 2 }, { 0, 2, 0 }, { 0, 1, 1 },
			{ 2, 1, 1 } };

	/** Symbols 0..5: 0 the bonus symbol, 5 the jackpot symbol. */
	static final Machine FIVE = new Machine(5, LINES_5, new int[] { 1, 6, 5, 4, 3, 2 },
			new int[][] { { 0, 6, 10, 15, 25, 40 }, { 0, 15, 25, 40, 60, 100 }, { 0, 40, 60, 120, 200, 0 } }, 0, 5);
	/** Symbols 0..7, three of a kind paying DragonSlot's table; 7 the jackpot symbol. */
	static final Machine THREE = new Machine(3, LINES_3, new int[] { 8, 7, 6, 5, 4, 3, 2, 1 },
			new int[][] { { 10, 20, 30, 60, 130, 300, 700, 0 } }, -1, 7);

	/** Box prizes in stakes, and their images (the client's box image index). */
	static final int[] BOX_TIMES = { 1, 2, 5 };
	static final int[] BOX_WEIGHTS = { 6, 3, 1 };

	/** The games' event: the race for the top winners list (2054 tells the standings). */
	static final String EVENT = "Đua top";

	static final String[] BOTS = { "tuan99", "lan_vip", "minh88", "hoa2k", "long_pro", "vy79", "khoa_ht", "ngoc88" };

	/** One spin's outcome. */
	static final class Spin {
		int[][] view;
		final List<Integer> winLines = new ArrayList<Integer>();
		int hits;
		long win;
		long stake;
		long pot;
		int picks;
		int type;
		long id;
	}

	/** A player's place in one game: the room and the bonus boxes still to open. */
	static final class Seat {
		int room;
		boolean inGame;
		int picksLeft;
		long pickStake;
		final boolean[] opened = new boolean[9];
	}

	/** One slot game: its machine and the lists kept from its spins. */
	final class Game {
		final int mid;
		final int feed;
		final Machine machine;
		final int hallType;
		final Map<Long, Deque<JSONObject>> histories = new HashMap<Long, Deque<JSONObject>>();
		/** Per player name: amount won, amount staked. */
		final Map<String, long[]> totals = new HashMap<String, long[]>();
		final Deque<JSONObject> hall = new ArrayDeque<JSONObject>();
		/** The last lines of the game's chat room (2048: room 32, 2070: room 34). */
		final Deque<JSONObject> chat = new ArrayDeque<JSONObject>();
		final Map<Session, Seat> seats = new HashMap<Session, Seat>();

		Game(int mid, Machine machine, int hallType) {
			this.mid = mid;
			this.feed = Jackpots.feed(mid);
			this.machine = machine;
			this.hallType = hallType;
		}

		Seat seat(Session s) {
			Seat seat = seats.get(s);
			if (seat == null) {
				seat = new Seat();
				seats.put(s, seat);
			}
			return seat;
		}

		long roomId(int room) {
			return Jackpots.ROOMS[feed][room];
		}
	}

	private final Server server;
	private final Map<Integer, Game> games = new HashMap<Integer, Game>();
	/** Connections on Home, with the feeds they subscribed to since their news request. */
	private final Map<Session, Set<Integer>> home = new HashMap<Session, Set<Integer>>();
	private long nextSpin = 1;

	Slots(Server server) {
		this.server = server;
		games.put(2048, new Game(2048, FIVE, 12));
		games.put(2070, new Game(2070, FIVE, 12));
		games.put(2049, new Game(2049, THREE, 9));
		server.timer.scheduleAtFixedRate(this::tick, 3, 2, TimeUnit.SECONDS);
	}

	/** The news request (2030) comes from Home: the connection has left the slot games. */
	synchronized void home(Session s) {
		home.put(s, new HashSet<Integer>());
		for (Game g : games.values()) {
			Seat seat = g.seats.get(s);
			if (seat != null)
				seat.inGame = false;
		}
	}

	/**
	 * A slot request. Returns false for Home's feed subscription, which Session's jackpot answers;
	 * everything else is answered here.
	 */
	synchronized boolean handle(Session s, int mid, JSONObject req) {
		Game g = games.get(mid);
		int a0 = req.optInt("a0");
		Set<Integer> joined = home.get(s);
		if (a0 == 2 && mid != 2049 && joined != null && joined.add(mid))
			return false;
		Seat seat = g.seat(s);
		if (mid != 2049 && !seat.inGame) {
			seat.inGame = true;
			s.feeds.remove(mid);
		}
		switch (a0) {
		case 2:
			// the dragon panel sits over Home too: it keeps the feed's pushes
			seat.room = Jackpots.room(g.feed, req.optLong("h7"));
			if (mid == 2049)
				s.feeds.put(mid, seat.room);
			s.send(server.jackpots.status(g.feed, seat.room).put(mid == 2070 ? "bannerText" : "eventText", EVENT));
			break;
		case 1:
			seat.room = Jackpots.room(g.feed, req.optLong("h7"));
			spin(s, g, seat, req.optString("n0"));
			break;
		case 5:
			open(s, g, seat, req.optInt("f10", -1));
			break;
		case 7:
			s.send(list(g, 7, history(g, s.account.id)));
			break;
		case 8:
			s.send(list(g, 8, top(g)));
			break;
		case 9:
		case 12:
			s.send(list(g, a0, new ArrayList<JSONObject>(g.hall)));
			break;
		default:
			Server.log("mid " + mid + " a0 " + a0 + " not handled");
			break;
		}
		return true;
	}

	/** The lines of n0 as payline indexes (0-based), in the order given, without repeats. */
	static List<Integer> lines(Game g, String n0) {
		Set<Integer> picked = new LinkedHashSet<Integer>();
		for (String part : n0.split(g.mid == 2049 ? "," : "#")) {
			try {
				int n = Integer.parseInt(part.trim()) - (g.mid == 2049 ? 0 : 1);
				if (n >= 0 && n < g.machine.lines.length)
					picked.add(n);
			} catch (NumberFormatException e) {
				// not a line
			}
		}
		return new ArrayList<Integer>(picked);
	}

	/**
	 * A spin of the given lines at an amount per line: the reels, the wins along the lines, the
	 * bonus boxes and the pot. The jackpot symbol never fills a played line by chance; the pot, won
	 * through Jackpots.bet, puts it on the first line.
	 */
	Spin roll(Game g, List<Integer> lines, long perLine, int room, String player) {
		Machine m = g.machine;
		Spin spin = new Spin();
		spin.id = nextSpin++;
		spin.stake = perLine * lines.size();
		boolean natural;
		do {
			spin.view = new int[m.reels][3];
			for (int[] reel : spin.view)
				for (int row = 0; row < 3; row++)
					reel[row] = m.draw();
			natural = false;
			for (int line : lines)
				natural |= m.jackpotLine(spin.view, line);
		} while (natural);
		long pot = server.jackpots.bet(g.feed, room, spin.stake, player);
		if (pot > 0)
			for (int reel = 0; reel < m.reels; reel++)
				spin.view[reel][m.lines[lines.get(0)][reel]] = m.jackpot;
		for (int i = 0; i < lines.size(); i++) {
			int line = lines.get(i);
			int pay = m.pay(spin.view, line);
			if (pay > 0 || m.jackpotLine(spin.view, line)) {
				spin.winLines.add(g.mid == 2049 ? i : line + 1);
				spin.hits++;
				spin.win += pay * perLine;
			}
		}
		if (m.scatter >= 0 && m.scatters(spin.view) >= 3)
			spin.picks = Math.min(5, m.scatters(spin.view));
		spin.win += pot;
		spin.pot = pot;
		spin.type = pot > 0 ? -1 : spin.win >= 5 * spin.stake ? 2 : spin.win > 0 ? 1 : 0;
		g.totals.computeIfAbsent(player, k -> new long[2])[0] += spin.win;
		g.totals.get(player)[1] += spin.stake;
		if (spin.type == -1 || spin.type == 2)
			hall(g, player, spin.stake, spin.win, spin.type);
		return spin;
	}

	private void hall(Game g, String player, long stake, long win, int type) {
		JSONObject row = new JSONObject();
		String time = time();
		switch (g.mid) {
		case 2048:
			row.put("time", time).put("userName", player).put("bet", stake).put("winMoney", win).put("resultType", type);
			break;
		case 2070:
			row.put("time", time).put("playerName", player).put("betAmount", stake).put("winAmount", win)
					.put("winType", type);
			break;
		default:
			row.put("time", time).put("content", player).put("betMoney", stake).put("winMoney", win).put("winType", type);
			break;
		}
		g.hall.addFirst(row);
		while (g.hall.size() > 20)
			g.hall.removeLast();
	}

	private static String time() {
		return new SimpleDateFormat("dd/MM HH:mm:ss").format(new Date());
	}

	private void spin(Session s, Game g, Seat seat, String n0) {
		Accounts.Account a = s.account;
		List<Integer> lines = lines(g, n0);
		long perLine = Jackpots.BETS[seat.room];
		if (seat.picksLeft > 0)
			open(s, g, seat, -1);
		String refusal = lines.isEmpty() ? "Bạn chưa chọn dòng nào"
				: perLine * lines.size() > a.gold ? "Bạn không đủ tiền để quay" : null;
		if (refusal != null) {
			s.send(refusal(g, seat, refusal));
			return;
		}
		Spin spin = roll(g, lines, perLine, seat.room, a.displayName());
		a.gold -= spin.stake;
		if (g.mid == 2049)
			notice(s, a.gold);
		a.gold += spin.win;
		if (spin.picks > 0) {
			seat.picksLeft = spin.picks;
			seat.pickStake = spin.stake;
			Arrays.fill(seat.opened, false);
		}
		JSONObject row = new JSONObject();
		String time = time();
		switch (g.mid) {
		case 2048:
			row.put("name", time).put("stake", spin.stake).put("room", String.valueOf(lines.size()))
					.put("time", String.valueOf(spin.hits)).put("profit", spin.win);
			break;
		case 2070:
			row.put("name", time).put("money", spin.stake).put("state", String.valueOf(lines.size()))
					.put("result", String.valueOf(spin.hits)).put("bet", spin.win);
			break;
		default:
			row.put("name", time).put("firstValue", spin.stake).put("type", lines.size())
					.put("status", String.valueOf(spin.hits)).put("lastValue", spin.win);
			break;
		}
		Deque<JSONObject> history = g.histories.computeIfAbsent(a.id, k -> new ArrayDeque<JSONObject>());
		history.addFirst(row);
		while (history.size() > 30)
			history.removeLast();
		s.send(result(g, seat.room, spin, 0, a.gold, a.displayName()));
		if (g.mid != 2049)
			tellOthers(g, s, result(g, seat.room, spin, a.id, a.gold, a.displayName()));
	}

	/** The 1602 notice that sets the client's balance (no text: no toast). */
	private static void notice(Session s, long gold) {
		JSONObject m = Session.reply(1602);
		m.put("code", 0);
		m.put("text", "");
		m.put("value", gold);
		s.send(m);
	}

	private static JSONObject resultObject(Spin spin) {
		JSONObject r = new JSONObject();
		r.put("c6", spin.id);
		r.put("e0", spin.win);
		r.put("m7", spin.picks);
		r.put("g20", spin.type);
		r.put("f12", spin.pot);
		r.put("d14", "");
		r.put("p4", new JSONArray(spin.winLines));
		r.put("t12", new JSONArray(spin.view));
		return r;
	}

	/**
	 * A spin result in the keys of the game's reply class: the spinner's own (owner 0) or another
	 * player's (owner = the spinner's id) as the others in the game see it.
	 */
	JSONObject result(Game g, int room, Spin spin, long owner, long gold, String name) {
		JSONObject m = Session.reply(g.mid);
		long pot = server.jackpots.status(g.feed, room).optLong(g.mid == 2048 ? "f12" : g.mid == 2070 ? "value" : "jackpot");
		m.put("a0", 1);
		m.put("result", resultObject(spin));
		switch (g.mid) {
		case 2048:
			m.put("code", 1);
			m.put("resultCode", owner);
			m.put("h7", g.roomId(room));
			m.put("f12", pot);
			if (owner == 0)
				m.put("balance", gold);
			m.put("opcode", 1);
			m.put("inputEnabled", false);
			m.put("winAmount", spin.win);
			m.put("bannerText", name);
			break;
		case 2070:
			m.put("status", 1);
			m.put("resultCode", owner);
			m.put("h7", g.roomId(room));
			m.put("value", pot);
			if (owner == 0)
				m.put("pendingWin", gold);
			m.put("nextAction", 1);
			m.put("winAmount", spin.win);
			m.put("totalWin", 0);
			m.put("bigWinValue", name);
			m.put("slotId", g.roomId(room));
			m.put("amount", pot);
			break;
		default:
			m.put("code", 1);
			m.put("status", 1);
			m.put("jackpot", pot);
			m.put("money", spin.win);
			StringBuilder winLine = new StringBuilder();
			for (int line : spin.winLines)
				winLine.append(winLine.length() == 0 ? "" : "#").append(line);
			m.put("winLine", winLine.toString());
			break;
		}
		return m;
	}

	/**
	 * A refused spin, no stake. 2048/2070: a0 0 stops the client's auto spin and shows the text, and
	 * the reels turn once on an empty result. 2049: code 0, the text in the result.
	 */
	private JSONObject refusal(Game g, Seat seat, String text) {
		Spin spin = new Spin();
		spin.view = new int[g.machine.reels][3];
		for (int[] reel : spin.view)
			for (int row = 0; row < 3; row++)
				reel[row] = g.machine.draw();
		JSONObject m = result(g, seat.room, spin, 1, 0, "");
		m.put("resultCode", 0);
		if (g.mid == 2049) {
			m.put("code", 0);
			m.getJSONObject("result").put("d14", text);
		} else {
			m.put("a0", 0);
			m.put(g.mid == 2070 ? "message" : "d14", text);
		}
		return m;
	}

	/** Opens a bonus box (or, for -1, every box still to open) and pays its prize. */
	private void open(Session s, Game g, Seat seat, int box) {
		while (seat.picksLeft > 0) {
			int pick = box;
			if (pick < 0) {
				List<Integer> closed = new ArrayList<Integer>();
				for (int i = 0; i < seat.opened.length; i++)
					if (!seat.opened[i])
						closed.add(i);
				pick = closed.get(Games.RANDOM.nextInt(closed.size()));
			}
			if (pick >= seat.opened.length || seat.opened[pick])
				return;
			seat.opened[pick] = true;
			seat.picksLeft--;
			int image = 0;
			int r = Games.RANDOM.nextInt(10);
			while (r >= BOX_WEIGHTS[image])
				r -= BOX_WEIGHTS[image++];
			long win = seat.pickStake * BOX_TIMES[image];
			s.account.gold += win;
			g.totals.computeIfAbsent(s.account.displayName(), k -> new long[2])[0] += win;
			JSONObject m = Session.reply(g.mid);
			m.put("a0", 5);
			if (g.mid == 2048) {
				m.put("code", 1).put("seat", pick).put("userName", image).put("userAvatar", seat.picksLeft)
						.put("winAmount", win);
			} else {
				m.put("status", 1).put("slot", pick).put("row", image).put("column", seat.picksLeft).put("winMoney", win);
			}
			s.send(m);
			if (box >= 0)
				return;
		}
	}

	/** 2054 for a slot game (l21 32/33/34): the event's standings. Returns false for other games. */
	synchronized boolean event(Session s, JSONObject req) {
		int gameId = req.optInt("l21");
		for (Game g : games.values()) {
			if (Jackpots.GAMES[g.feed] != gameId)
				continue;
			StringBuilder text = new StringBuilder(EVENT + " " + Games.name(gameId) + ":");
			int rank = 1;
			for (JSONObject row : top(g)) {
				if (rank > 3)
					break;
				String name = row.optString("userName", row.optString("nickname", row.optString("content")));
				long won = row.optLong("winMoney", row.optLong("goldEarned"));
				text.append("\n").append(rank++).append(". ").append(name).append(" ").append(String.format("%,d", won).replace(',', '.'));
			}
			JSONObject m = Session.reply(2054);
			m.put("status", 1);
			m.put("message", text.toString());
			s.send(m);
			return true;
		}
		return false;
	}

	/** The game of a chat room (l21 32 or 34), or null. */
	private Game chatRoom(int room) {
		for (Game g : games.values())
			if (g.mid != 2049 && Jackpots.GAMES[g.feed] == room)
				return g;
		return null;
	}

	/** 1300 to room 32 or 34: the line goes to those in the game, the sender too, and is kept for 2019. */
	synchronized boolean chat(Session s, JSONObject req) {
		Game g = chatRoom(req.optInt("l21"));
		if (g == null)
			return false;
		JSONObject m = Session.reply(1300);
		m.put("l21", req.optInt("l21"));
		m.put("g20", 1);
		m.put("d14", req.optString("d14"));
		m.put("senderName", s.account.displayName());
		m.put("userId", s.account.id);
		m.put("avatar", s.account.avatar);
		m.put("vipLevel", s.account.vip);
		m.put("status", 1);
		g.chat.addLast(m);
		while (g.chat.size() > 30)
			g.chat.removeFirst();
		tellOthers(g, null, m);
		return true;
	}

	/** 2019 for room 32 or 34: the room's last lines, oldest first. */
	synchronized boolean chatHistory(Session s, JSONObject req) {
		Game g = chatRoom(req.optInt("l21"));
		if (g == null)
			return false;
		JSONObject m = Session.reply(2019);
		m.put("l21", req.optInt("l21"));
		m.put("entries", new JSONArray(g.chat));
		s.send(m);
		return true;
	}

	private List<JSONObject> history(Game g, long accountId) {
		Deque<JSONObject> h = g.histories.get(accountId);
		return h == null ? new ArrayList<JSONObject>() : new ArrayList<JSONObject>(h);
	}

	/** The ten biggest winners of the game. */
	private List<JSONObject> top(Game g) {
		List<Map.Entry<String, long[]>> all = new ArrayList<Map.Entry<String, long[]>>(g.totals.entrySet());
		all.sort((x, y) -> Long.compare(y.getValue()[0], x.getValue()[0]));
		List<JSONObject> rows = new ArrayList<JSONObject>();
		for (Map.Entry<String, long[]> e : all) {
			if (rows.size() == 10)
				break;
			JSONObject row = new JSONObject();
			if (g.mid == 2048)
				row.put("userName", e.getKey()).put("winMoney", e.getValue()[0]);
			else if (g.mid == 2070)
				row.put("nickname", e.getKey()).put("goldEarned", e.getValue()[0]);
			else
				row.put("content", e.getKey()).put("winMoney", e.getValue()[0]).put("betMoney", e.getValue()[1]);
			rows.add(row);
		}
		return rows;
	}

	private static JSONObject list(Game g, int type, List<JSONObject> rows) {
		JSONObject m = Session.reply(g.mid);
		m.put("a0", type);
		m.put(g.mid == 2070 ? "status" : "code", 1);
		m.put(g.mid == 2070 ? "entries" : "list", new JSONArray(rows));
		return m;
	}

	private void tellOthers(Game g, Session from, JSONObject m) {
		for (Map.Entry<Session, Seat> e : g.seats.entrySet())
			if (e.getKey() != from && e.getValue().inGame && server.sessions.contains(e.getKey()))
				e.getKey().send(m);
	}

	/** The bots' spins of one tick: pots grow, the lists fill, and those in a game see them. */
	private void tick() {
		try {
			synchronized (this) {
				home.keySet().retainAll(server.sessions);
				for (Game g : games.values()) {
					g.seats.keySet().retainAll(server.sessions);
					for (int room = 0; room < Jackpots.BETS.length; room++) {
						if (Games.RANDOM.nextInt(3) != 0)
							continue;
						String bot = BOTS[Games.RANDOM.nextInt(BOTS.length)];
						List<Integer> lines = new ArrayList<Integer>();
						for (int i = 0; i < g.machine.lines.length; i++)
							lines.add(i);
						Spin spin = roll(g, lines, Jackpots.BETS[room], room, bot);
						if (g.mid != 2049)
							tellOthers(g, null, result(g, room, spin, -1 - Games.RANDOM.nextInt(1000), 0, bot));
					}
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
