package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RankEntry {
	public RankEntry() {
	}
	public RankEntry(Message m) {
	}
}
