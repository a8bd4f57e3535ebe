package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class JoinTableMessage {
	public JoinTableMessage() {
	}
	public JoinTableMessage(Message m) {
	}
}
