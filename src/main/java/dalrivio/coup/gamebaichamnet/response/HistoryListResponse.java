package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 2002. The mailbox. Absent keys leave the defaults.
 */
public class HistoryListResponse {

	private int status;
	private Vector<HistoryEntry> entries = new Vector<HistoryEntry>();

	public HistoryListResponse(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("entries")) {
			MessageArray a = m.getArray("entries");
			for (int i = 0; i < a.size(); i++) entries.add(new HistoryEntry(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<HistoryEntry> getEntries() {
		return entries;
	}
}
