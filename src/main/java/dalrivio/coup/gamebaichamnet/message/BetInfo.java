package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class BetInfo {
	public BetInfo() {
	}
	public BetInfo(Message m) {
	}
}
