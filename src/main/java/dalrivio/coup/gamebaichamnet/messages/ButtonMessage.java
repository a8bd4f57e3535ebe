package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ButtonMessage {
	public ButtonMessage() {
	}
	public ButtonMessage(Message m) {
	}
}
