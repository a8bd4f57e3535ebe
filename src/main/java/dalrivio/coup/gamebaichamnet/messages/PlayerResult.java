package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class PlayerResult {
	public PlayerResult() {
	}
	public PlayerResult(Message m) {
	}
}
