package dalrivio.coup.gamebaichamnet.message;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.messages.RankEntry;

/**
 * Reply 1208. The players list of a game. Absent keys leave the defaults.
 */
public class PlayerListMessage {

	private Vector<RankEntry> entries = new Vector<RankEntry>();

	public PlayerListMessage(Message m) {
		if (m.has("entries")) {
			MessageArray a = m.getArray("entries");
			for (int i = 0; i < a.size(); i++) entries.add(new RankEntry(a.getMessage(i)));
		}
	}

	public Vector<RankEntry> getEntries() {
		return entries;
	}
}
