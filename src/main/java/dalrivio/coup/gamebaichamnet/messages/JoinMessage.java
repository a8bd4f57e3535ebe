package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class JoinMessage {
	public JoinMessage() {
	}
	public JoinMessage(Message m) {
	}
}
