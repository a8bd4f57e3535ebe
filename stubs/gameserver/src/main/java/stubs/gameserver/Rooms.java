// Stand-in for the real game server, which can't be had. Rooms, tables and bots live in memory only.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The rooms of each table game (one per bet level, reply 1107), their tables (1201) with seats and
 * an owner, joining (1105/1106), leaving (1103) and the bots that fill empty seats. All of it runs
 * under this object's lock.
 */
final class Rooms {

	/** Bet levels: one room per level in every table game, three in each of the lobby's tabs. */
	static final long[] BETS = { 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 50000 };
	static final int TABLES_PER_ROOM = 3;
	/** A player needs this many times the bet to sit down. */
	static final int MIN_MULTIPLE = 10;

	private static final String[] NAME_HEADS = { "tuan", "minh", "lan", "hoa", "nam", "linh", "hung", "mai", "long",
			"trang", "duc", "thao", "khoa", "ngoc", "phong", "vy" };
	private static final String[] NAME_TAILS = { "", "_vip", "99", "88", "_pro", "2k", "123", "_sg", "_hn", "79", "68",
			"86", "_dn", "_ct", "2000", "vn", "_hp", "777", "_top", "01" };
	/** How many bots can sit at once, each with a name of its own. */
	static final int BOT_NAMES = NAME_HEADS.length * NAME_TAILS.length;

	/** A seated player: an account's connection or a bot. */
	static final class Player {
		final long id;
		final String name;
		final boolean bot;
		/** A person's connection: a new one after a new login (Lobby.comeBack). */
		Session session;
		final Accounts.Account account;
		int avatar;
		int vip;
		int level;
		/** A bot's own money; an account's is its gold. */
		long botMoney;
		/** The stake chosen when sitting down (1105 i5): at a game with a buy-in, the table money. */
		long stake;
		/** Plays with the stake, taken from the gold when sitting down and given back on leaving. */
		boolean buyIn;
		boolean ready;
		boolean out;
		boolean leaveAfterRound;

		Player(Session session, Accounts.Account account, int gameId) {
			this.id = account.id;
			this.name = account.displayName();
			this.bot = false;
			this.session = session;
			this.account = account;
			this.avatar = account.avatar;
			this.vip = account.vip;
			this.level = account.level(gameId);
		}

		Player(long id, String name, long money) {
			this.id = id;
			this.name = name;
			this.bot = true;
			this.session = null;
			this.account = null;
			this.botMoney = money;
			this.avatar = 1 + Games.RANDOM.nextInt(Accounts.AVATARS);
			this.vip = Games.RANDOM.nextInt(4);
			this.level = 1 + Games.RANDOM.nextInt(10);
			this.ready = true;
		}

		long money() {
			return bot ? botMoney : buyIn ? stake : account.gold;
		}

		/** A row of 1105 playerInfos (PlayerInfo keys). */
		JSONObject info(long selfId, int order) {
			JSONObject m = new JSONObject();
			m.put("id", id);
			m.put("userName", name);
			m.put("level", level);
			m.put("money", money());
			m.put("preMoney", money());
			m.put("avatar", avatar);
			m.put("vip", vip);
			m.put("ready", ready);
			m.put("out", out);
			m.put("observe", false);
			m.put("self", id == selfId);
			m.put("order", order);
			m.put("updateTime", System.currentTimeMillis());
			return m;
		}

		/** The 1106 push for this player joining (JoinTableMessage keys). */
		JSONObject joined(Table t) {
			JSONObject m = Session.reply(1106);
			m.put("success", true);
			m.put("tableId", t.id);
			m.put("id", id);
			m.put("userName", name);
			m.put("level", level);
			m.put("vip", vip);
			m.put("money", money());
			m.put("preMoney", money());
			m.put("avatar", avatar);
			return m;
		}
	}

	static final class Room {
		final int id;
		final int gameId;
		final long bet;
		final List<Table> tables = new ArrayList<Table>();

		Room(int id, int gameId, long bet) {
			this.id = id;
			this.gameId = gameId;
			this.bet = bet;
		}

		int seated() {
			int n = 0;
			for (Table t : tables)
				n += t.seated();
			return n;
		}

		String name() {
			return Games.name(gameId) + " " + bet;
		}
	}

	static final class Table {
		final int id;
		final int number;
		final Room room;
		final Player[] seats;
		long ownerId = -1;
		/** The running round, null between rounds. */
		Games.Round round;

		Table(int id, int number, Room room) {
			this.id = id;
			this.number = number;
			this.room = room;
			this.seats = new Player[Games.seats(room.gameId)];
		}

		int seated() {
			int n = 0;
			for (Player p : seats)
				if (p != null)
					n++;
			return n;
		}

		int humans() {
			int n = 0;
			for (Player p : seats)
				if (p != null && !p.bot)
					n++;
			return n;
		}

		int seatOf(long playerId) {
			for (int i = 0; i < seats.length; i++)
				if (seats[i] != null && seats[i].id == playerId)
					return i;
			return -1;
		}

		Player find(long playerId) {
			int i = seatOf(playerId);
			return i < 0 ? null : seats[i];
		}

		int freeSeat() {
			for (int i = 0; i < seats.length; i++)
				if (seats[i] == null)
					return i;
			return -1;
		}

		int botSeat() {
			for (int i = seats.length - 1; i >= 0; i--)
				if (seats[i] != null && seats[i].bot)
					return i;
			return -1;
		}

		Player owner() {
			return find(ownerId);
		}

		/** Sends a message to every person at the table except one (-1 for none). */
		void tell(JSONObject m, long except) {
			for (Player p : seats)
				if (p != null && !p.bot && p.id != except)
					p.session.send(m);
		}
	}

	private final Map<Integer, List<Room>> byGame = new LinkedHashMap<Integer, List<Room>>();
	private final Map<Integer, Table> tables = new LinkedHashMap<Integer, Table>();
	private long nextBotId = 900001;

	Rooms() {
		Games.rooms = this;
		int roomId = 1, tableId = 1;
		for (int gameId : Games.TABLE_GAMES) {
			List<Room> list = new ArrayList<Room>();
			for (long bet : BETS) {
				Room r = new Room(roomId++, gameId, bet);
				for (int i = 0; i < TABLES_PER_ROOM; i++) {
					Table t = new Table(tableId++, i + 1, r);
					r.tables.add(t);
					tables.put(t.id, t);
				}
				list.add(r);
			}
			byGame.put(gameId, list);
		}
	}

	static boolean isBotName(String name) {
		for (String head : NAME_HEADS)
			if (name.startsWith(head))
				for (String tail : NAME_TAILS)
					if (name.equals(head + tail))
						return true;
		return false;
	}

	/** Players (people and bots) now seated in a game. */
	synchronized int playersIn(int gameId) {
		int n = 0;
		List<Room> list = byGame.get(gameId);
		if (list != null)
			for (Room r : list)
				n += r.seated();
		return n;
	}

	/** Reply 1107: the rooms of a game (RoomListResponse / RoomEntry keys). */
	synchronized JSONObject roomList(int gameId) {
		JSONObject m = Session.reply(1107);
		JSONArray rooms = new JSONArray();
		List<Room> list = byGame.get(gameId);
		if (list != null)
			for (Room r : list) {
				JSONObject e = new JSONObject();
				e.put("id", r.id);
				e.put("playerCount", r.seated());
				e.put("bet", r.bet);
				e.put("capacity", r.tables.size() * Games.seats(gameId));
				rooms.put(e);
			}
		m.put("rooms", rooms);
		return m;
	}

	/** Reply 1201: the tables of a game's lobby (TableStateMessage / RoomSnapshot keys). */
	synchronized JSONObject desks(int gameId, int roomCode) {
		JSONObject m = Session.reply(1201);
		List<Room> list = byGame.get(gameId);
		m.put("success", list != null);
		m.put("a10", roomCode);
		if (list == null)
			return m;
		JSONArray rows = new JSONArray();
		for (Room r : list)
			for (Table t : r.tables) {
				if (!Lobby.inTab(r.bet, roomCode))
					continue;
				JSONObject e = new JSONObject();
				e.put("minBet", (int) r.bet);
				e.put("playing", t.round != null);
				e.put("playSize", t.seated());
				e.put("roomId", t.id);
				e.put("capacity", t.seats.length);
				e.put("roomPosition", t.number);
				rows.put(e);
			}
		m.put("roomName", Games.name(gameId));
		m.put("roomOwner", "");
		m.put("roomBet", list.get(0).bet);
		m.put("pageCount", 1);
		m.put("currentPage", 1);
		m.put("d4", rows.length());
		m.put("rooms", rows);
		return m;
	}

	/** Reply 1208: a game's players by level (PlayerListMessage / RankEntry keys). */
	JSONObject ranking(Accounts accounts, int gameId) {
		List<Accounts.Account> all = accounts.all();
		all.sort(Comparator.comparingLong((Accounts.Account a) -> a.exp[Math.max(0, Games.pair(gameId))])
				.thenComparingLong(a -> a.gold).reversed());
		JSONArray rows = new JSONArray();
		for (int i = 0; i < all.size() && i < 20; i++) {
			JSONObject e = new JSONObject();
			all.get(i).putProfile(e, gameId);
			rows.put(e);
		}
		JSONObject m = Session.reply(1208);
		m.put("entries", rows);
		return m;
	}

	/** The table a connection sits at, or null. */
	synchronized Table tableOf(Session s) {
		return s.tableId == 0 ? null : tables.get(s.tableId);
	}

	/**
	 * Request 1105: h5 game, g21 the user (or, from a table invite, the table id), h7 the bet level
	 * (0 = any), i5 the stake. Seats the user, fills the other seats with bots, answers with the
	 * table (JoinTableResponse keys) and tells the others at the table (1106).
	 */
	synchronized void join(Session s, JSONObject req) {
		try {
			seat(s, req);
		} catch (Accounts.Refusal r) {
			JSONObject m = Session.reply(1105);
			m.put("success", false);
			m.put("message", r.getMessage());
			s.send(m);
		}
	}

	private void seat(Session s, JSONObject req) throws Accounts.Refusal {
		Accounts.Account a = s.account;
		int gameId = req.has("h5") ? req.optInt("h5") : s.gameId;
		long bet = req.optLong("h7");
		long stake = req.optLong("i5");
		long hint = req.optLong("g21");
		List<Room> list = byGame.get(gameId);
		if (list == null)
			throw new Accounts.Refusal("Trò chơi này chưa có bàn chơi");
		if (stake > a.gold)
			throw new Accounts.Refusal("Bạn không đủ tiền để đặt mức cược này");
		if (s.tableId != 0)
			leave(s, 0);

		Table table = null;
		Table invited = hint != a.id ? tables.get((int) hint) : null;
		if (invited != null && invited.room.gameId == gameId) {
			if (a.gold < invited.room.bet * MIN_MULTIPLE)
				throw new Accounts.Refusal("Bạn cần ít nhất " + invited.room.bet * MIN_MULTIPLE + " để vào bàn này");
			if (invited.freeSeat() < 0 && invited.botSeat() < 0)
				throw new Accounts.Refusal("Bàn đã đầy");
			table = invited;
		} else {
			Room room = null;
			for (Room r : list)
				if (bet > 0 ? r.bet == bet : a.gold >= r.bet * MIN_MULTIPLE && (room == null || r.seated() > room.seated()))
					room = r;
			if (room == null && bet > 0)
				throw new Accounts.Refusal("Mức cược không tồn tại");
			if (room == null)
				room = list.get(0);
			if (a.gold < room.bet * MIN_MULTIPLE)
				throw new Accounts.Refusal("Bạn cần ít nhất " + room.bet * MIN_MULTIPLE + " để vào bàn này");
			table = pickTable(room);
			if (table == null)
				throw new Accounts.Refusal("Các bàn đều đã đầy, mời bạn quay lại sau");
		}

		int seat = table.freeSeat();
		if (seat < 0) {
			// a bot gives its seat to the person
			seat = table.botSeat();
			removeSeat(table, seat, 0);
		}
		Player me = new Player(s, a, gameId);
		// Xì Tố, Poker and Liêng play with the buy-in, the least the table takes when none was chosen
		me.buyIn = gameId == 2 || gameId == 3 || gameId == 13;
		me.stake = me.buyIn && stake == 0 ? table.room.bet * MIN_MULTIPLE : stake;
		if (me.buyIn)
			a.gold -= me.stake;
		table.seats[seat] = me;
		if (table.owner() == null || table.owner().bot)
			table.ownerId = me.id;
		s.tableId = table.id;
		s.gameId = gameId;
		table.tell(me.joined(table), me.id);
		// the new person learns of these bots from the reply
		fillBots(table, me.id);

		s.send(joinReply(table, me));
		startRoundIfReady(table);
	}

	/** Reply 1105 for a person at a table (JoinTableResponse keys): the table and who sits there. */
	synchronized JSONObject joinReply(Table table, Player me) {
		int gameId = table.room.gameId;
		int seat = table.seatOf(me.id);
		JSONObject m = Session.reply(1105);
		m.put("success", true);
		m.put("message", "");
		m.put("gameId", gameId);
		m.put("level", gameId);
		m.put("gameType", gameId);
		m.put("minBet", table.room.bet);
		m.put("maxBet", table.room.bet * MIN_MULTIPLE * 10);
		m.put("timeLimit", Games.turnSeconds(gameId));
		m.put("roomId", table.id);
		m.put("tableId", table.id);
		// the Sâm screens read the table number from turnPos
		m.put("turnPos", table.id);
		m.put("seatId", seat);
		m.put("bankerId", table.ownerId);
		m.put("ownerName", table.owner() == null ? "" : table.owner().name);
		m.put("tableName", "Bàn " + table.number);
		m.put("roomName", table.room.name());
		m.put("playerCount", table.seated());
		m.put("pot", table.room.bet);
		m.put("stake", table.room.bet);
		m.put("selfId", me.id);
		m.put("ready", me.ready);
		m.put("waiting", table.round != null);
		m.put("started", table.round != null);
		m.put("open", true);
		m.put("full", table.freeSeat() < 0);
		m.put("startTime", System.currentTimeMillis());
		JSONArray infos = new JSONArray();
		for (int i = 0; i < table.seats.length; i++)
			if (table.seats[i] != null) {
				JSONObject row = table.seats[i].info(me.id, i);
				if (table.round != null)
					table.round.describe(table.seats[i], row);
				infos.put(row);
			}
		m.put("playerInfos", infos);
		return m;
	}

	/** The table with the most people that still has a free or bot seat, else an empty one. */
	private static Table pickTable(Room room) {
		Table best = null;
		for (Table t : room.tables) {
			if (t.humans() == 0 || (t.freeSeat() < 0 && t.botSeat() < 0))
				continue;
			if (best == null || t.humans() > best.humans())
				best = t;
		}
		if (best == null)
			for (Table t : room.tables)
				if (t.humans() == 0)
					return t;
		return best;
	}

	/** Bots take the empty seats but one (so another person can sit down), at least one bot. */
	private void fillBots(Table t, long except) {
		while (t.freeSeat() >= 0 && (t.seated() < t.seats.length - 1 || t.seated() < 2)) {
			Player bot = newBot(t);
			t.seats[t.freeSeat()] = bot;
			t.tell(bot.joined(t), except);
		}
	}

	/** A bot for a table: a name nobody seated has, money for the table's bet. Not seated yet. */
	Player newBot(Table t) {
		String name;
		do {
			name = NAME_HEADS[Games.RANDOM.nextInt(NAME_HEADS.length)]
					+ NAME_TAILS[Games.RANDOM.nextInt(NAME_TAILS.length)];
		} while (nameSeated(name));
		long money = t.room.bet * (MIN_MULTIPLE + Games.RANDOM.nextInt(20 * MIN_MULTIPLE));
		Player bot = new Player(nextBotId++, name, money);
		bot.level = Math.max(1, bot.level);
		return bot;
	}

	/** The rooms of a game, none for a game without tables. */
	List<Room> roomsOf(int gameId) {
		return byGame.getOrDefault(gameId, new ArrayList<Room>());
	}

	private boolean nameSeated(String name) {
		for (Table t : tables.values())
			for (Player p : t.seats)
				if (p != null && p.name.equals(name))
					return true;
		return false;
	}

	/** A bot's profile for 1210, or null. */
	synchronized JSONObject botProfile(long id) {
		for (Table t : tables.values())
			for (Player p : t.seats)
				if (p != null && p.bot && p.id == id) {
					JSONObject m = Session.reply(1210);
					m.put("g21", p.id);
					m.put("nickname", p.name);
					m.put("level", p.level);
					m.put("tableId", p.avatar);
					m.put("avatar", p.avatar);
					m.put("avatarIndex", p.vip);
					m.put("vipLevel", p.vip);
					m.put("balance", p.botMoney);
					return m;
				}
		return null;
	}

	/**
	 * Request 1103: a0 0 leaves now, a0 1 toggles leaving after the round (Phỏm's only leave: before
	 * its round is dealt it leaves now). Everybody at the table gets the Command reply (userId, type,
	 * registered, the new owner).
	 */
	synchronized void leave(Session s, int type) {
		Table t = tableOf(s);
		Player me = t == null ? null : t.find(s.account.id);
		if (me == null) {
			JSONObject m = Session.reply(1103);
			m.put("success", false);
			m.put("userId", s.account.id);
			m.put("type", type);
			s.send(m);
			s.tableId = 0;
			return;
		}
		if (type == 1 && t.round != null && (!(t.round instanceof PhomRound) || ((PhomRound) t.round).dealt)) {
			me.leaveAfterRound = !me.leaveAfterRound;
			JSONObject m = Session.reply(1103);
			m.put("success", true);
			m.put("userId", me.id);
			m.put("type", 1);
			m.put("registered", me.leaveAfterRound);
			t.tell(m, -1);
			return;
		}
		removeSeat(t, t.seatOf(me.id), me.id);
		s.tableId = 0;
		if (t.humans() == 0) {
			// the last person gone: the bots leave too and the table is free again
			for (int i = 0; i < t.seats.length; i++)
				t.seats[i] = null;
			t.ownerId = -1;
			t.round = null;
		} else {
			// the people still seated get bots again, and a round once two are seated
			fillBots(t, -1);
			startRoundIfReady(t);
		}
	}

	/** Takes a player off a seat, passes the ownership on and tells the table (1103 type 0). */
	private void removeSeat(Table t, int seat, long alsoTell) {
		Player p = t.seats[seat];
		t.seats[seat] = null;
		p.out = true;
		if (p.buyIn) {
			// what is left of the buy-in goes back to the gold
			p.account.gold += p.stake;
			p.stake = 0;
		}
		long newOwner = 0;
		if (p.id == t.ownerId) {
			t.ownerId = -1;
			for (Player o : t.seats)
				if (o != null && !o.bot) {
					t.ownerId = o.id;
					newOwner = o.id;
					break;
				}
		}
		JSONObject m = Session.reply(1103);
		m.put("success", true);
		m.put("userId", p.id);
		m.put("type", 0);
		m.put("registered", false);
		m.put("ownerId", newOwner);
		t.tell(m, -1);
		if (alsoTell != 0 && p.session != null)
			p.session.send(m);
		if (t.round != null)
			t.round.left(p);
	}

	/** Starts a round once two or more sit at a table whose game has its rules written. */
	private void startRoundIfReady(Table t) {
		if (t.round != null || t.seated() < 2)
			return;
		t.round = Games.newRound(t);
		if (t.round != null)
			t.round.start();
	}

	/** Request 1104: a move of a seated player, for the round of the table. */
	synchronized void move(Session s, JSONObject req) {
		Table t = tableOf(s);
		Player p = t == null ? null : t.find(s.account.id);
		if (p != null && t.round != null)
			t.round.move(p, req);
	}

	/** Request 1108: the table's owner starts the round without waiting for its countdown. */
	synchronized void startNow(Session s) {
		Table t = tableOf(s);
		if (t != null && t.round != null && t.ownerId == s.account.id)
			t.round.startNow(t.find(s.account.id));
	}

	/**
	 * Request 1300 with g20 0: a chat line to the table, told to everybody at it (BetInfo keys).
	 */
	synchronized void chat(Session s, JSONObject req) {
		Table t = tableOf(s);
		if (t == null || req.optInt("g20") != 0) {
			Server.log("chat to g20 " + req.optInt("g20") + " not handled");
			return;
		}
		JSONObject m = Session.reply(1300);
		m.put("l21", t.room.gameId);
		m.put("g20", 0);
		m.put("d14", req.optString("d14"));
		m.put("senderName", s.account.displayName());
		m.put("userId", s.account.id);
		m.put("avatar", s.account.avatar);
		m.put("vipLevel", s.account.vip);
		m.put("status", 1);
		t.tell(m, -1);
	}

	/**
	 * A round is over: those who asked to leave after it go, and the next round starts when two or
	 * more are still seated with a person among them.
	 */
	synchronized void roundOver(Table t) {
		t.round = null;
		for (int i = 0; i < t.seats.length; i++)
			if (t.seats[i] != null && t.seats[i].leaveAfterRound) {
				Session s = t.seats[i].session;
				removeSeat(t, i, t.seats[i].id);
				if (s != null)
					s.tableId = 0;
			}
		if (t.humans() > 0) {
			fillBots(t, -1);
			startRoundIfReady(t);
			return;
		}
		for (int i = 0; i < t.seats.length; i++)
			t.seats[i] = null;
		t.ownerId = -1;
	}
}
