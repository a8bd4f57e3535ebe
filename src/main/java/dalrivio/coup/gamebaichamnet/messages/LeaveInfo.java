package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * A player who leaves after the round. (row of 1114 leavers) Absent keys leave the defaults.
 */
public class LeaveInfo {

	private long userId;

	public LeaveInfo(Message m) {
		if (m.has("userId")) userId = m.getLong("userId");
	}

	public long getUserId() {
		return userId;
	}
}
