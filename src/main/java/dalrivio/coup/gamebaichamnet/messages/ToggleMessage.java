package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ToggleMessage {
	public ToggleMessage() {
	}
	public ToggleMessage(Message m) {
	}
}
