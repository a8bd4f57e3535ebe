package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

public class HistoryEntry {
	public HistoryEntry() {
	}
	public HistoryEntry(Message m) {
	}
}
