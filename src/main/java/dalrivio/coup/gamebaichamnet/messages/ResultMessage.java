package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1507. The answer to a transfer. Absent keys leave the defaults.
 */
public class ResultMessage {

	private int status;
	private String message = "";
	private int success;
	private long amount;
	private long change;

	public ResultMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("message")) message = m.getString("message");
		if (m.has("success")) success = m.getInt("success");
		if (m.has("amount")) amount = m.getLong("amount");
		if (m.has("change")) change = m.getLong("change");
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public int getSuccess() {
		return success;
	}

	public long getAmount() {
		return amount;
	}

	public long getChange() {
		return change;
	}
}
