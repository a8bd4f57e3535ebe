package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.MatchRecord2;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 2018. The exchange options. Absent keys leave the defaults.
 */
public class StatusMessage {

	private int status;
	private Vector<MatchRecord2> value = new Vector<MatchRecord2>();

	public StatusMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("value")) {
			MessageArray a = m.getArray("value");
			for (int i = 0; i < a.size(); i++) value.add(new MatchRecord2(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<MatchRecord2> getValue() {
		return value;
	}
}
