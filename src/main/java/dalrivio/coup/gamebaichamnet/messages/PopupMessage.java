package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class PopupMessage {
	public PopupMessage() {
	}
	public PopupMessage(Message m) {
	}
}
