package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class EventMessage {
	public EventMessage() {
	}
	public EventMessage(Message m) {
	}
}
