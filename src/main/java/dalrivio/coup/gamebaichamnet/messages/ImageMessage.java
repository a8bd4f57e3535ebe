package dalrivio.coup.gamebaichamnet.messages;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 2029. The VIP board of the profile dialog: its rows. Absent keys leave the defaults.
 */
public class ImageMessage {

	private int status;
	private Vector<RankEntry> entries = new Vector<RankEntry>();

	public ImageMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("entries")) {
			MessageArray a = m.getArray("entries");
			for (int i = 0; i < a.size(); i++) entries.add(new RankEntry(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<RankEntry> getEntries() {
		return entries;
	}
}
