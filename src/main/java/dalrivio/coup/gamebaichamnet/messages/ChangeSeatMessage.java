package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ChangeSeatMessage {
	public ChangeSeatMessage() {
	}
	public ChangeSeatMessage(Message m) {
	}
}
