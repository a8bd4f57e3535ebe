package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1400. The answer to an avatar change. Absent keys leave the defaults.
 */
public class JoinMessage {

	private boolean success;
	private int tableId;

	public JoinMessage(Message m) {
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("a20")) tableId = m.getInt("a20");
	}

	public boolean isSuccess() {
		return success;
	}

	public int getTableId() {
		return tableId;
	}
}
