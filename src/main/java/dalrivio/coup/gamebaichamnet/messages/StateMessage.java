package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class StateMessage {
	public StateMessage() {
	}
	public StateMessage(Message m) {
	}
}
