package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class StartGameMessage {
	public StartGameMessage() {
	}
	public StartGameMessage(Message m) {
	}
}
