package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1101. An invitation to a table. Absent keys leave the defaults.
 */
public class InviteMessage {

	private boolean active;
	private long delaySeconds;
	private String inviterName = "";
	private long roomId;
	private int tableId;
	private int betAmount;

	public InviteMessage(Message m) {
		if (m.has("active")) active = m.getBoolean("active");
		if (m.has("delaySeconds")) delaySeconds = m.getLong("delaySeconds");
		if (m.has("inviterName")) inviterName = m.getString("inviterName");
		if (m.has("roomId")) roomId = m.getLong("roomId");
		if (m.has("tableId")) tableId = m.getInt("tableId");
		if (m.has("betAmount")) betAmount = m.getInt("betAmount");
	}

	public boolean isActive() {
		return active;
	}

	public long getDelaySeconds() {
		return delaySeconds;
	}

	public String getInviterName() {
		return inviterName;
	}

	public long getRoomId() {
		return roomId;
	}

	public int getTableId() {
		return tableId;
	}

	public int getBetAmount() {
		return betAmount;
	}
}
