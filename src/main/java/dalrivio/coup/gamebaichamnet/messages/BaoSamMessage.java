package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class BaoSamMessage {
	public BaoSamMessage() {
	}
	public BaoSamMessage(Message m) {
	}
}
