package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RecordData {
	public RecordData() {
	}
	public RecordData(Message m) {
	}
}
