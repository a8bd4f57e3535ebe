package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ChatText {
	public ChatText() {
	}
	public ChatText(Message m) {
	}
}
