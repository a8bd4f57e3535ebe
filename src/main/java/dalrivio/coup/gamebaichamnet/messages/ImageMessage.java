package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ImageMessage {
	public ImageMessage() {
	}
	public ImageMessage(Message m) {
	}
}
