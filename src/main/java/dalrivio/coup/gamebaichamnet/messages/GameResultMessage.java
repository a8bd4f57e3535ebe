package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class GameResultMessage {
	public GameResultMessage() {
	}
	public GameResultMessage(Message m) {
	}
}
