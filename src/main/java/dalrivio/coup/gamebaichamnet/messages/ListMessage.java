package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ListMessage {
	public ListMessage() {
	}
	public ListMessage(Message m) {
	}
}
