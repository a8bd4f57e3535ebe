package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class MoneyRecord {
	public MoneyRecord() {
	}
	public MoneyRecord(Message m) {
	}
}
