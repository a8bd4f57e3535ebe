package dalrivio.coup.gamebaichamnet.protocol;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply to a table command (mid 1103): a player registered or cancelled leaving (type 1), or
 * left the table, passing the turn and possibly the table ownership on. Absent keys keep their
 * defaults.
 */
public class Command {
	private boolean success;
	private long userId;
	private int type;
	private boolean registered;
	private long turnUserId;
	private long ownerId;

	public Command(Message msg) {
		if (msg.has("success"))
			success = msg.getBoolean("success");
		if (msg.has("userId"))
			userId = msg.getLong("userId");
		if (msg.has("type"))
			type = msg.getInt("type");
		if (msg.has("registered"))
			registered = msg.getBoolean("registered");
		if (msg.has("turnUserId"))
			turnUserId = msg.getLong("turnUserId");
		if (msg.has("ownerId"))
			ownerId = msg.getLong("ownerId");
	}

	public boolean isSuccess() {
		return success;
	}

	/** The player the command is about. */
	public long getUserId() {
		return userId;
	}

	/** 1 = leave registration toggled; anything else = the player left. */
	public int getType() {
		return type;
	}

	/** For type 1: true when leaving was registered, false when it was cancelled. */
	public boolean isRegistered() {
		return registered;
	}

	/** Whose turn it now is, or 0. */
	public long getTurnUserId() {
		return turnUserId;
	}

	/** The new table owner, or 0. */
	public long getOwnerId() {
		return ownerId;
	}
}
