package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2052. The answer to a referral code. Absent keys leave the defaults.
 */
public class ChatText {

	private String message = "";
	private int status;

	public ChatText(Message m) {
		if (m.has("message")) message = m.getString("message");
		if (m.has("status")) status = m.getInt("status");
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}
}
