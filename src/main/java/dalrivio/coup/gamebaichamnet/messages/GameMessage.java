package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1602. A server notice with a code, a text and a balance. Absent keys leave the defaults.
 */
public class GameMessage {

	private int code;
	private String text = "";
	private long value;

	public GameMessage(Message m) {
		if (m.has("code")) code = m.getInt("code");
		if (m.has("text")) text = m.getString("text");
		if (m.has("value")) value = m.getLong("value");
	}

	public int getCode() {
		return code;
	}

	public String getText() {
		return text;
	}

	public long getValue() {
		return value;
	}
}
