package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.protocol.Banker;
import dalrivio.coup.gamebaichamnet.protocol.PlayerInfo;
import dalrivio.coup.gamebaichamnet.protocol.Seat;

/**
 * Reply 1105. The table a player sits down at: limits, ids, flags and the players. Absent keys
 * leave the defaults.
 */
public class JoinTableResponse {

	private boolean success;
	private String message = "";
	private int gameId;
	private long minBet;
	private long maxBet;
	private int timeLimit;
	private int maxRounds;
	private long roomId;
	private int tableId;
	private long bankerId;
	private int seatId;
	private boolean hasLastMoney;
	private long lastMoney;
	private boolean privateTable;
	private boolean hasObserver;
	private long observerId;
	private boolean ready;
	private int turnPos;
	private int playerCount;
	private long pot;
	private int bankerPos;
	private String tableName = "";
	private String ownerName = "";
	private int level;
	private Vector<Banker> bankers = new Vector<Banker>();
	private Vector<Seat> seats = new Vector<Seat>();
	private int gameType;
	private long seed;
	private int round;
	private long selfId;
	private boolean waiting;
	private long stake;
	private long lastMoveId;
	private String roomName = "";
	private boolean open;
	private boolean started;
	private boolean paused;
	private boolean hidden;
	private long startTime;
	private boolean locked;
	private boolean full;
	private String password = "";
	private Vector<Long> moveTimes = new Vector<Long>();
	private int moveIndex;
	private Vector<PlayerInfo> playerInfos = new Vector<PlayerInfo>();

	public JoinTableResponse(Message m) {
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("message")) message = m.getString("message");
		if (m.has("gameId")) gameId = m.getInt("gameId");
		if (m.has("minBet")) minBet = m.getLong("minBet");
		if (m.has("maxBet")) maxBet = m.getLong("maxBet");
		if (m.has("timeLimit")) timeLimit = m.getInt("timeLimit");
		if (m.has("maxRounds")) maxRounds = m.getInt("maxRounds");
		if (m.has("roomId")) roomId = m.getLong("roomId");
		if (m.has("tableId")) tableId = m.getInt("tableId");
		if (m.has("bankerId")) bankerId = m.getLong("bankerId");
		if (m.has("seatId")) seatId = m.getInt("seatId");
		hasLastMoney = m.has("lastMoney");
		if (m.has("lastMoney")) lastMoney = m.getLong("lastMoney");
		if (m.has("private")) privateTable = m.getBoolean("private");
		hasObserver = m.has("observerId");
		if (m.has("observerId")) observerId = m.getLong("observerId");
		if (m.has("ready")) ready = m.getBoolean("ready");
		if (m.has("turnPos")) turnPos = m.getInt("turnPos");
		if (m.has("playerCount")) playerCount = m.getInt("playerCount");
		if (m.has("pot")) pot = m.getLong("pot");
		if (m.has("bankerPos")) bankerPos = m.getInt("bankerPos");
		if (m.has("tableName")) tableName = m.getString("tableName");
		if (m.has("ownerName")) ownerName = m.getString("ownerName");
		if (m.has("level")) level = m.getInt("level");
		if (m.has("bankers")) {
			MessageArray a = m.getArray("bankers");
			for (int i = 0; i < a.size(); i++) bankers.add(new Banker(a.getMessage(i)));
		}
		if (m.has("seats")) {
			MessageArray a = m.getArray("seats");
			for (int i = 0; i < a.size(); i++) seats.add(new Seat(a.getMessage(i)));
		}
		if (m.has("gameType")) gameType = m.getInt("gameType");
		if (m.has("seed")) seed = m.getLong("seed");
		if (m.has("round")) round = m.getInt("round");
		if (m.has("selfId")) selfId = m.getLong("selfId");
		if (m.has("waiting")) waiting = m.getBoolean("waiting");
		if (m.has("stake")) stake = m.getLong("stake");
		if (m.has("lastMoveId")) lastMoveId = m.getLong("lastMoveId");
		if (m.has("roomName")) roomName = m.getString("roomName");
		if (m.has("open")) open = m.getBoolean("open");
		if (m.has("started")) started = m.getBoolean("started");
		if (m.has("paused")) paused = m.getBoolean("paused");
		if (m.has("hidden")) hidden = m.getBoolean("hidden");
		if (m.has("startTime")) startTime = m.getLong("startTime");
		if (m.has("locked")) locked = m.getBoolean("locked");
		if (m.has("full")) full = m.getBoolean("full");
		if (m.has("password")) password = m.getString("password");
		if (m.has("moveTimes")) {
			MessageArray a = m.getArray("moveTimes");
			for (int i = 0; i < a.size(); i++) moveTimes.add(a.getLong(i));
		}
		if (m.has("moveIndex")) moveIndex = m.getInt("moveIndex");
		if (m.has("playerInfos")) {
			MessageArray a = m.getArray("playerInfos");
			for (int i = 0; i < a.size(); i++) playerInfos.add(new PlayerInfo(a.getMessage(i)));
		}
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public int getGameId() {
		return gameId;
	}

	public long getMinBet() {
		return minBet;
	}

	public long getMaxBet() {
		return maxBet;
	}

	public int getTimeLimit() {
		return timeLimit;
	}

	public int getMaxRounds() {
		return maxRounds;
	}

	public long getRoomId() {
		return roomId;
	}

	public int getTableId() {
		return tableId;
	}

	public long getBankerId() {
		return bankerId;
	}

	public int getSeatId() {
		return seatId;
	}

	public boolean hasLastMoney() {
		return hasLastMoney;
	}

	public long getLastMoney() {
		return lastMoney;
	}

	public boolean isPrivate() {
		return privateTable;
	}

	public boolean hasObserver() {
		return hasObserver;
	}

	public long getObserverId() {
		return observerId;
	}

	public boolean isReady() {
		return ready;
	}

	public int getTurnPos() {
		return turnPos;
	}

	public int getPlayerCount() {
		return playerCount;
	}

	public long getPot() {
		return pot;
	}

	public int getBankerPos() {
		return bankerPos;
	}

	public String getTableName() {
		return tableName;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public int getLevel() {
		return level;
	}

	public Vector<Banker> getBankers() {
		return bankers;
	}

	public Vector<Seat> getSeats() {
		return seats;
	}

	public int getGameType() {
		return gameType;
	}

	public long getSeed() {
		return seed;
	}

	public int getRound() {
		return round;
	}

	public long getSelfId() {
		return selfId;
	}

	public boolean isWaiting() {
		return waiting;
	}

	public long getStake() {
		return stake;
	}

	public long getLastMoveId() {
		return lastMoveId;
	}

	public String getRoomName() {
		return roomName;
	}

	public boolean isOpen() {
		return open;
	}

	public boolean isStarted() {
		return started;
	}

	public boolean isPaused() {
		return paused;
	}

	public boolean isHidden() {
		return hidden;
	}

	public long getStartTime() {
		return startTime;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isFull() {
		return full;
	}

	public String getPassword() {
		return password;
	}

	public Vector<Long> getMoveTimes() {
		return moveTimes;
	}

	public int getMoveIndex() {
		return moveIndex;
	}

	public Vector<PlayerInfo> getPlayerInfos() {
		return playerInfos;
	}
}
