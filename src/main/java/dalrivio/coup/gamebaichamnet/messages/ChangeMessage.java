package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1996. The answer to a coin exchange. Absent keys leave the defaults.
 */
public class ChangeMessage {

	private String message = "";
	private int status;
	private long x;
	private long y;

	public ChangeMessage(Message m) {
		if (m.has("message")) message = m.getString("message");
		if (m.has("status")) status = m.getInt("status");
		if (m.has("x")) x = m.getLong("x");
		if (m.has("y")) y = m.getLong("y");
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public long getX() {
		return x;
	}

	public long getY() {
		return y;
	}
}
