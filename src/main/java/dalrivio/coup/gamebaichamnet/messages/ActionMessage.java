package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2011. The answer to a shop action. Absent keys leave the defaults.
 */
public class ActionMessage {

	private int status;
	private String amount = "";
	private int mode;
	private String message = "";

	public ActionMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("amount")) amount = m.getString("amount");
		if (m.has("mode")) mode = m.getInt("mode");
		if (m.has("message")) message = m.getString("message");
	}

	public int getStatus() {
		return status;
	}

	public String getAmount() {
		return amount;
	}

	public int getMode() {
		return mode;
	}

	public String getMessage() {
		return message;
	}
}
