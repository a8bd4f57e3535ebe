package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class BetInfoMessage {
	public BetInfoMessage() {
	}
	public BetInfoMessage(Message m) {
	}
}
