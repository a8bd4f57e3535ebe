package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1123. The answer to a profile change. Absent keys leave the defaults.
 */
public class BalanceMessage {

	private String text = "";
	private boolean success;

	public BalanceMessage(Message m) {
		if (m.has("text")) text = m.getString("text");
		if (m.has("success")) success = m.getBoolean("success");
	}

	public String getText() {
		return text;
	}

	public boolean isSuccess() {
		return success;
	}
}
