package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class BetMessage {
	public BetMessage() {
	}
	public BetMessage(Message m) {
	}
}
