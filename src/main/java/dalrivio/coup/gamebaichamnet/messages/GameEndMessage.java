package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class GameEndMessage {
	public GameEndMessage() {
	}
	public GameEndMessage(Message m) {
	}
}
