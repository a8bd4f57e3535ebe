package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.EntryData;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 2015. The shop items. Absent keys leave the defaults.
 */
public class ListMessage {

	private int status;
	private Vector<EntryData> list = new Vector<EntryData>();

	public ListMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("list")) {
			MessageArray a = m.getArray("list");
			for (int i = 0; i < a.size(); i++) list.add(new EntryData(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<EntryData> getList() {
		return list;
	}
}
