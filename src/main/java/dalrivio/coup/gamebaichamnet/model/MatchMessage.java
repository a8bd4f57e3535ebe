package dalrivio.coup.gamebaichamnet.model;

import dalrivio.coup.gamebaichamnet.data.Message;

public class MatchMessage {
	public MatchMessage() {
	}
	public MatchMessage(Message m) {
	}
}
