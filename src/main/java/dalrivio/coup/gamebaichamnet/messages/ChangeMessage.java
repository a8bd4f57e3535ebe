package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ChangeMessage {
	public ChangeMessage() {
	}
	public ChangeMessage(Message m) {
	}
}
