package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ScoreMessage {
	public ScoreMessage() {
	}
	public ScoreMessage(Message m) {
	}
}
