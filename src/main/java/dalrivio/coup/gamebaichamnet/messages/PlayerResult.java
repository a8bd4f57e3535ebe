package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * A player's cards left and the money won or lost. (row of 1114 remainCards) Absent keys leave the
 * defaults.
 */
public class PlayerResult {

	private long userId;
	private String cards = "";
	private long money;
	private String extraCards = "";

	public PlayerResult(Message m) {
		if (m.has("userId")) userId = m.getLong("userId");
		if (m.has("cards")) cards = m.getString("cards");
		if (m.has("money")) money = m.getLong("money");
		if (m.has("extraCards")) extraCards = m.getString("extraCards");
	}

	public long getUserId() {
		return userId;
	}

	public String getCards() {
		return cards;
	}

	public long getMoney() {
		return money;
	}

	public String getExtraCards() {
		return extraCards;
	}
}
