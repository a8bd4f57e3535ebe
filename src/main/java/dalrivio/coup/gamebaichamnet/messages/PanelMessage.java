package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class PanelMessage {
	public PanelMessage() {
	}
	public PanelMessage(Message m) {
	}
}
