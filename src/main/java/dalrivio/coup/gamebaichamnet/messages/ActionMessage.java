package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ActionMessage {
	public ActionMessage() {
	}
	public ActionMessage(Message m) {
	}
}
