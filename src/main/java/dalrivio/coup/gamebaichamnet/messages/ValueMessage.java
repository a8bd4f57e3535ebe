package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2017. A new balance. Absent keys leave the defaults.
 */
public class ValueMessage {

	private int status;
	private String message = "";
	private long value;

	public ValueMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("message")) message = m.getString("message");
		if (m.has("value")) value = m.getLong("value");
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public long getValue() {
		return value;
	}
}
