package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1100. The game start of a table: pot, positions and the round's session. Absent keys leave
 * the defaults.
 */
public class GameStartResponse {

	private boolean success;
	private String message = "";
	private long pot;
	private int myPos;
	private int turnPos;
	private int gameType;
	private long sessionId;
	private long seed;

	public GameStartResponse(Message m) {
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("message")) message = m.getString("message");
		if (m.has("pot")) pot = m.getLong("pot");
		if (m.has("myPos")) myPos = m.getInt("myPos");
		if (m.has("turnPos")) turnPos = m.getInt("turnPos");
		if (m.has("gameType")) gameType = m.getInt("gameType");
		if (m.has("sessionId")) sessionId = m.getLong("sessionId");
		if (m.has("seed")) seed = m.getLong("seed");
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public long getPot() {
		return pot;
	}

	public int getMyPos() {
		return myPos;
	}

	public int getTurnPos() {
		return turnPos;
	}

	public int getGameType() {
		return gameType;
	}

	public long getSessionId() {
		return sessionId;
	}

	public long getSeed() {
		return seed;
	}
}
