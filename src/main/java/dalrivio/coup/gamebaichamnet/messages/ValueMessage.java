package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ValueMessage {
	public ValueMessage() {
	}
	public ValueMessage(Message m) {
	}
}
