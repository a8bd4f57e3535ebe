package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

public class EntryData {
	public EntryData() {
	}
	public EntryData(Message m) {
	}
}
