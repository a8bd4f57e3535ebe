package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class LeaveInfo {
	public LeaveInfo() {
	}
	public LeaveInfo(Message m) {
	}
}
