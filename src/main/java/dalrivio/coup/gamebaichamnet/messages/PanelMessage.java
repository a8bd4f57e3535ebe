package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.model.RankingEntry;

/**
 * Reply 2003. A ranking list. Absent keys leave the defaults.
 */
public class PanelMessage {

	private int status;
	private Vector<RankingEntry> data = new Vector<RankingEntry>();

	public PanelMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("data")) {
			MessageArray a = m.getArray("data");
			for (int i = 0; i < a.size(); i++) data.add(new RankingEntry(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<RankingEntry> getData() {
		return data;
	}
}
