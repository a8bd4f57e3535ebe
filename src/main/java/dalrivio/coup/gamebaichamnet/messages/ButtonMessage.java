package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1999. The answer to a security request. Absent keys leave the defaults.
 */
public class ButtonMessage {

	private int status;
	private String message = "";

	public ButtonMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("message")) message = m.getString("message");
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
