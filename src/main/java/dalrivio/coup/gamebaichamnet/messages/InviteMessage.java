package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2054. An event notice to show. Absent keys leave the defaults.
 */
public class InviteMessage {

	private int status;
	private String message = "";

	public InviteMessage(Message m) {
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
