package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class TextMessage {
	public TextMessage() {
	}
	public TextMessage(Message m) {
	}
}
