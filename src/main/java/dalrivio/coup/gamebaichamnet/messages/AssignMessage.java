package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class AssignMessage {
	public AssignMessage() {
	}
	public AssignMessage(Message m) {
	}
}
