package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2006. The answer to a card top-up. Absent keys leave the defaults.
 */
public class BetMessage {

	private int status;
	private String betId = "";
	private long balance;
	private int avatarIndex;
	private long jackpot;
	private long money;

	public BetMessage(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("betId")) betId = m.getString("betId");
		if (m.has("balance")) balance = m.getLong("balance");
		if (m.has("avatarIndex")) avatarIndex = m.getInt("avatarIndex");
		if (m.has("jackpot")) jackpot = m.getLong("jackpot");
		if (m.has("money")) money = m.getLong("money");
	}

	public int getStatus() {
		return status;
	}

	public String getBetId() {
		return betId;
	}

	public long getBalance() {
		return balance;
	}

	public int getAvatarIndex() {
		return avatarIndex;
	}

	public long getJackpot() {
		return jackpot;
	}

	public long getMoney() {
		return money;
	}
}
