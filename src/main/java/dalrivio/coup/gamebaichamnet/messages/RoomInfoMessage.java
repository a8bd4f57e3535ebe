package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1210. A user's profile; the entry is read from the message itself. Absent keys leave the
 * defaults.
 */
public class RoomInfoMessage {

	private RankEntry entry;

	public RoomInfoMessage(Message m) {
		entry = new RankEntry(m);
	}

	public RankEntry getEntry() {
		return entry;
	}
}
