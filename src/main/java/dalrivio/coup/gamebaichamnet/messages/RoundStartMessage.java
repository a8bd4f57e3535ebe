package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1108. The round countdown of a table. Absent keys leave the defaults.
 */
public class RoundStartMessage {

	private boolean success;
	private int count;

	public RoundStartMessage(Message m) {
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("count")) count = m.getInt("count");
	}

	public boolean isSuccess() {
		return success;
	}

	public int getCount() {
		return count;
	}
}
