package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class GameMessage {
	public GameMessage() {
	}
	public GameMessage(Message m) {
	}
}
