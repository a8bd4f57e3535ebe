package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class HistoryEntry {
	public HistoryEntry() {
	}
	public HistoryEntry(Message m) {
	}
}
