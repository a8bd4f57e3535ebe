// Stand-in for the real game server, which can't be had. The card-game lobbies: chat rooms with
// their history, bots coming and going at the tables, bot invites, the marquee, and taking a player
// back to a table whose hand still runs. Plain rules on the rooms' own state only.
package stubs.gameserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A connection is in a game's lobby while the lobby keeps asking for its tables (1201, every 15 s).
 * Each step (system property lobby.step, seconds, default 15) bots sit down at or get up from the
 * tables nobody plays at, a lobby now and then gets an invite from a bot (1101, one lobby in
 * invite.odds per step, default 4) and a lobby gets a fresh marquee every few steps (1602 code 1012).
 */
final class Lobby {

	/** Lines a chat room keeps, as many as the client shows. */
	static final int HISTORY = 30;
	static final long STEP_SECONDS = Long.getLong("lobby.step", 15);
	private static final int INVITE_ODDS = Integer.getInteger("invite.odds", 4);
	private static final int MARQUEE_STEPS = 4;
	/** An invite is open this long (the client puts off the next one for a minute). */
	private static final long INVITE_MILLIS = 60000;
	/** Bots the lobbies seat, leaving names for the bots that fill a table a person sits at. */
	private static final int LOBBY_BOTS = Rooms.BOT_NAMES * 5 / 8;
	/** A lobby that asked for no list for this long has been left. */
	private static final long GONE_MILLIS = 20000;

	private final Server server;
	/** The chat room of each game's lobby: its last lines (1300 rows). */
	private final Map<Integer, LinkedList<JSONObject>> chats = new ConcurrentHashMap<Integer, LinkedList<JSONObject>>();
	/** When each connection last asked for a lobby's tables. */
	private final Map<Session, Long> listed = new ConcurrentHashMap<Session, Long>();
	/** Steps since each lobby's last marquee. */
	private final Map<Session, Integer> quiet = new ConcurrentHashMap<Session, Integer>();
	/** The table of the invite each connection got, for its answer (1105 a8 false, g21 no user), and when. */
	private final Map<Session, long[]> invites = new ConcurrentHashMap<Session, long[]>();

	Lobby(Server server) {
		this.server = server;
		// the lobbies open with bots already at a third of the tables, never a full one
		synchronized (server.rooms) {
			List<Rooms.Table> tables = tables();
			Collections.shuffle(tables, Games.RANDOM);
			int bots = 0;
			for (Rooms.Table t : tables)
				if (Games.RANDOM.nextInt(3) == 0)
					for (int n = 1 + Games.RANDOM.nextInt(t.seats.length - 1); n > 0 && bots < LOBBY_BOTS; n--, bots++)
						t.seats[t.freeSeat()] = server.rooms.newBot(t);
		}
		server.timer.scheduleAtFixedRate(this::step, STEP_SECONDS, STEP_SECONDS, TimeUnit.SECONDS);
	}

	/**
	 * The lobby's three tabs (1201 a10 4, 5 and 6; 0 before any tab was picked is the first) each
	 * list three of the bet levels, in order.
	 */
	static boolean inTab(long bet, int a10) {
		int tab = Math.max(0, Math.min(2, a10 - 4));
		for (int i = 0; i < Rooms.BETS.length; i++)
			if (Rooms.BETS[i] == bet)
				return i / 3 == tab;
		return false;
	}

	/**
	 * A lobby asks for its tables (1201). A first visit gets the marquee; a connection still seated
	 * at a table of this game whose hand runs is sent back to it (1100).
	 */
	void listed(Session s) {
		long now = System.currentTimeMillis();
		Long before = listed.put(s, now);
		if (before == null || now - before > GONE_MILLIS) {
			quiet.put(s, 0);
			s.send(marquee(s.gameId));
		}
		synchronized (server.rooms) {
			Rooms.Table t = server.rooms.tableOf(s);
			Rooms.Player me = t == null ? null : t.find(s.account.id);
			if (me == null || t.room.gameId != s.gameId || t.round == null)
				return;
			Rooms.Player turn = t.round.current();
			JSONObject m = Session.reply(1100);
			m.put("success", true);
			m.put("message", "");
			m.put("pot", t.room.bet);
			m.put("myPos", t.seatOf(me.id));
			m.put("turnPos", turn == null ? -1 : t.seatOf(turn.id));
			m.put("gameType", t.room.gameId);
			m.put("sessionId", t.id);
			s.send(m);
		}
	}

	/**
	 * 1300 with g20 1 from a card-game lobby (a connection at no table; the minigames' rooms are
	 * theirs): the line goes into the chat room of the connection's lobby and to everybody in it,
	 * the sender too. False for any other chat.
	 */
	boolean chat(Session s, JSONObject req) {
		if (req.optInt("g20") != 1 || s.tableId != 0 || !Games.isTableGame(s.gameId))
			return false;
		for (int id : Games.MINI_GAMES)
			if (req.optInt("l21") == id)
				return false;
		JSONObject m = Session.reply(1300);
		m.put("l21", s.gameId);
		m.put("g20", 1);
		m.put("d14", req.optString("d14"));
		m.put("senderName", s.account.displayName());
		m.put("userId", s.account.id);
		m.put("avatar", s.account.avatar);
		m.put("vipLevel", s.account.vip);
		m.put("status", 1);
		LinkedList<JSONObject> lines = chats.computeIfAbsent(s.gameId, id -> new LinkedList<JSONObject>());
		synchronized (lines) {
			lines.addLast(m);
			if (lines.size() > HISTORY)
				lines.removeFirst();
		}
		for (Session o : server.sessions)
			if (o.account != null && o.tableId == 0 && o.gameId == s.gameId)
				o.send(m);
		return true;
	}

	/** 2019 for a card game (l21): its lobby's chat room so far (BetInfoMessage keys). */
	boolean history(Session s, JSONObject req) {
		int gameId = req.optInt("l21");
		if (!Games.isTableGame(gameId))
			return false;
		JSONObject m = Session.reply(2019);
		m.put("l21", gameId);
		LinkedList<JSONObject> lines = chats.computeIfAbsent(gameId, id -> new LinkedList<JSONObject>());
		synchronized (lines) {
			m.put("entries", new JSONArray(lines));
		}
		s.send(m);
		return true;
	}

	/**
	 * 1105 with a8 false and as g21 a table, not the user (as the buy-in dialog sends), answers an
	 * invite: the join goes to the invite's table (as g21).
	 */
	void accepting(Session s, JSONObject req) {
		long[] invite = req.optBoolean("a8", true) || req.optLong("g21") == s.account.id ? null : invites.remove(s);
		if (invite != null)
			req.put("g21", invite[0]);
	}

	/**
	 * A connection closes while seated. During a running hand the seat is kept until the hand ends
	 * (the player may log in again); a seat that another connection of the account took over is
	 * not this one's to free. True when the seat stays.
	 */
	boolean keepSeat(Session s) {
		synchronized (server.rooms) {
			Rooms.Table t = server.rooms.tableOf(s);
			Rooms.Player me = t == null ? null : t.find(s.account.id);
			if (me == null)
				return false;
			if (me.session != s)
				return true;
			if (t.round == null)
				return false;
			me.leaveAfterRound = true;
			return true;
		}
	}

	/**
	 * After a login: a seat the account kept is this connection's again, and a moment later (on the
	 * home screen) it gets the table, as a join reply (1105), to go back to.
	 */
	void comeBack(Session s) {
		synchronized (server.rooms) {
			for (Rooms.Table t : tables()) {
				Rooms.Player me = t.find(s.account.id);
				if (me == null || me.bot)
					continue;
				me.session = s;
				me.leaveAfterRound = false;
				s.tableId = t.id;
				s.gameId = t.room.gameId;
				server.timer.schedule(() -> {
					synchronized (server.rooms) {
						if (server.rooms.tableOf(s) == t && t.find(me.id) == me)
							s.send(server.rooms.joinReply(t, me));
					}
				}, 1500, TimeUnit.MILLISECONDS);
				return;
			}
		}
	}

	private void step() {
		try {
			synchronized (server.rooms) {
				List<Rooms.Table> tables = tables();
				int bots = 0;
				for (Rooms.Table t : tables)
					bots += t.seated() - t.humans();
				for (Rooms.Table t : tables)
					if (t.humans() == 0 && Games.RANDOM.nextInt(4) == 0)
						bots += stir(t, bots < LOBBY_BOTS);
			}
			long now = System.currentTimeMillis();
			for (Map.Entry<Session, Long> e : listed.entrySet()) {
				Session s = e.getKey();
				if (s.account == null || s.tableId != 0 || now - e.getValue() > GONE_MILLIS) {
					listed.remove(s);
					quiet.remove(s);
					invites.remove(s);
					continue;
				}
				if (quiet.merge(s, 1, Integer::sum) >= MARQUEE_STEPS) {
					quiet.put(s, 0);
					s.send(marquee(s.gameId));
				}
				long[] open = invites.get(s);
				if ((open == null || now - open[1] > INVITE_MILLIS) && Games.RANDOM.nextInt(INVITE_ODDS) == 0)
					invite(s);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}

	/** Every table of the card games. */
	private List<Rooms.Table> tables() {
		List<Rooms.Table> all = new ArrayList<Rooms.Table>();
		for (int gameId : Games.TABLE_GAMES)
			for (Rooms.Room r : server.rooms.roomsOf(gameId))
				all.addAll(r.tables);
		return all;
	}

	/**
	 * A bot sits down at a table nobody plays at (if one may: there are names left), or one gets
	 * up; one seat always stays free. The change in the number of bots.
	 */
	private int stir(Rooms.Table t, boolean mayAdd) {
		if (mayAdd && t.seated() < t.seats.length - 1 && (t.seated() == 0 || Games.RANDOM.nextBoolean())) {
			t.seats[t.freeSeat()] = server.rooms.newBot(t);
			return 1;
		}
		if (t.seated() == 0)
			return 0;
		t.seats[t.botSeat()] = null;
		return -1;
	}

	/**
	 * A bot at a table of the lobby's game, at a bet the player can afford and with a seat free,
	 * asks the player to sit down (1101). One invite at a time: a new one only when the last is old.
	 */
	private void invite(Session s) {
		synchronized (server.rooms) {
			List<Rooms.Table> open = new ArrayList<Rooms.Table>();
			for (Rooms.Room r : server.rooms.roomsOf(s.gameId))
				if (s.account != null && s.account.gold >= r.bet * Rooms.MIN_MULTIPLE)
					for (Rooms.Table t : r.tables)
						if (t.freeSeat() >= 0 && t.botSeat() >= 0)
							open.add(t);
			if (open.isEmpty())
				return;
			Rooms.Table t = open.get(Games.RANDOM.nextInt(open.size()));
			JSONObject m = Session.reply(1101);
			m.put("active", true);
			m.put("delaySeconds", 0);
			m.put("inviterName", t.seats[t.botSeat()].name);
			m.put("roomId", t.id);
			// the invite dialog shows these two as the table's stake and its game
			m.put("tableId", (int) t.room.bet);
			m.put("betAmount", t.room.gameId);
			invites.put(s, new long[] { t.id, System.currentTimeMillis() });
			s.send(m);
		}
	}

	/** The lobby's marquee ("title|text"): how many sit at the game's tables, and the busiest one. */
	private JSONObject marquee(int gameId) {
		int players = 0, tables = 0;
		Rooms.Table busiest = null;
		synchronized (server.rooms) {
			for (Rooms.Room r : server.rooms.roomsOf(gameId))
				for (Rooms.Table t : r.tables)
					if (t.seated() > 0) {
						players += t.seated();
						tables++;
						if (busiest == null || t.seated() > busiest.seated())
							busiest = t;
					}
		}
		String text = players + " người đang chơi ở " + tables + " bàn"
				+ (busiest == null ? "" : ", đông nhất bàn " + busiest.number + " mức cược " + busiest.room.bet);
		return Session.notice(1012, Games.name(gameId) + "|" + text, -1);
	}
}
