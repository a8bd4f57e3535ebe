package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class PlayerMessage {
	public PlayerMessage() {
	}
	public PlayerMessage(Message m) {
	}
}
