package dalrivio.coup.gamebaichamnet.model;

import dalrivio.coup.gamebaichamnet.data.Message;

public class MatchRecord {
	public MatchRecord() {
	}
	public MatchRecord(Message m) {
	}
}
