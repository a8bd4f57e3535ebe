package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2021. The answer to a VIP reward choice. Absent keys leave the defaults.
 */
public class SeatMessage {

	private String message = "";
	private int status;
	private int seatType;
	private long balance;

	public SeatMessage(Message m) {
		if (m.has("message")) message = m.getString("message");
		if (m.has("status")) status = m.getInt("status");
		if (m.has("g20")) seatType = m.getInt("g20");
		if (m.has("balance")) balance = m.getLong("balance");
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}

	public int getSeatType() {
		return seatType;
	}

	public long getBalance() {
		return balance;
	}
}
