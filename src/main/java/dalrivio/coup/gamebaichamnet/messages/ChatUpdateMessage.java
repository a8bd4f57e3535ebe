package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ChatUpdateMessage {
	public ChatUpdateMessage() {
	}
	public ChatUpdateMessage(Message m) {
	}
}
