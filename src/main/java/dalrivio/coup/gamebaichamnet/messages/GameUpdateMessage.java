package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class GameUpdateMessage {
	public GameUpdateMessage() {
	}
	public GameUpdateMessage(Message m) {
	}
}
