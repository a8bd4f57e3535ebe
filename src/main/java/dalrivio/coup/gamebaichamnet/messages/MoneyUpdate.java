package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class MoneyUpdate {
	public MoneyUpdate() {
	}
	public MoneyUpdate(Message m) {
	}
}
