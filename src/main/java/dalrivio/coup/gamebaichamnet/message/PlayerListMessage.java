package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class PlayerListMessage {
	public PlayerListMessage() {
	}
	public PlayerListMessage(Message m) {
	}
}
