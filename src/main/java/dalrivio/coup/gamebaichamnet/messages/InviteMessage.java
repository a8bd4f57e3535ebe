package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class InviteMessage {
	public InviteMessage() {
	}
	public InviteMessage(Message m) {
	}
}
