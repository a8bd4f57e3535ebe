package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * A player's money after the round. (row of 1114 moneys) Absent keys leave the defaults.
 */
public class MoneyUpdate {

	private long userId;
	private long money;

	public MoneyUpdate(Message m) {
		if (m.has("userId")) userId = m.getLong("userId");
		if (m.has("money")) money = m.getLong("money");
	}

	public long getUserId() {
		return userId;
	}

	public long getMoney() {
		return money;
	}
}
