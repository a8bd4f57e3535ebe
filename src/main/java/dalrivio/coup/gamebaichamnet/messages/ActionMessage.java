package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.HistoryEntry;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 2011. The top-up history of one type (mode: 1 cards, 2 SMS, 3 purchases), its rows under
 * "amount". Absent keys leave the defaults.
 */
public class ActionMessage {

	private int status;
	private Vector<HistoryEntry> amount = new Vector<HistoryEntry>();
	private int mode;
	private String message = "";

	public ActionMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("amount")) {
			MessageArray a = m.getArray("amount");
			for (int i = 0; i < a.size(); i++) amount.add(new HistoryEntry(a.getMessage(i)));
		}
		if (m.has("mode")) mode = m.getInt("mode");
		if (m.has("message")) message = m.getString("message");
	}

	public int getStatus() {
		return status;
	}

	public Vector<HistoryEntry> getAmount() {
		return amount;
	}

	public int getMode() {
		return mode;
	}

	public String getMessage() {
		return message;
	}
}
