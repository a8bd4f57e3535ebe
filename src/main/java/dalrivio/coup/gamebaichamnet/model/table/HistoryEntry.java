package dalrivio.coup.gamebaichamnet.model.table;

import dalrivio.coup.gamebaichamnet.data.Message;

public class HistoryEntry {
	public HistoryEntry() {
	}
	public HistoryEntry(Message m) {
	}
}
