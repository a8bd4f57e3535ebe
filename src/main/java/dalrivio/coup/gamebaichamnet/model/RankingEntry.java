package dalrivio.coup.gamebaichamnet.model;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RankingEntry {
	public RankingEntry() {
	}
	public RankingEntry(Message m) {
	}
}
