package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2053. The answer to a referral reward. Absent keys leave the defaults.
 */
public class PlayerMessage {

	private String message = "";
	private int status;
	private long balance;
	private int mode;

	public PlayerMessage(Message m) {
		if (m.has("message")) message = m.getString("message");
		if (m.has("status")) status = m.getInt("status");
		if (m.has("balance")) balance = m.getLong("balance");
		if (m.has("mode")) mode = m.getInt("mode");
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public long getBalance() {
		return balance;
	}

	public int getMode() {
		return mode;
	}
}
