package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RoundStartMessage {
	public RoundStartMessage() {
	}
	public RoundStartMessage(Message m) {
	}
}
