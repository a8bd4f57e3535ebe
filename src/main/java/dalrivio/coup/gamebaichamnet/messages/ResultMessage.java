package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ResultMessage {
	public ResultMessage() {
	}
	public ResultMessage(Message m) {
	}
}
