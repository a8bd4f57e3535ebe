package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class TableStateMessage {
	public TableStateMessage() {
	}
	public TableStateMessage(Message m) {
	}
}
