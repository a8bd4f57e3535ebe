package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class StatusMessage {
	public StatusMessage() {
	}
	public StatusMessage(Message m) {
	}
}
