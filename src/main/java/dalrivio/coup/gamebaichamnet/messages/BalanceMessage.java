package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class BalanceMessage {
	public BalanceMessage() {
	}
	public BalanceMessage(Message m) {
	}
}
