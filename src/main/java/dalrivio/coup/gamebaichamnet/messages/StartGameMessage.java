package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1112. The deal: own cards ("#"-separated) and the first turn. Absent keys leave the
 * defaults.
 */
public class StartGameMessage {

	private int tableId;
	private long firstTurnId;
	private String cards = "";
	private int playerCount;

	public StartGameMessage(Message m) {
		if (m.has("tableId")) tableId = m.getInt("tableId");
		if (m.has("firstTurnId")) firstTurnId = m.getLong("firstTurnId");
		if (m.has("cards")) cards = m.getString("cards");
		if (m.has("playerCount")) playerCount = m.getInt("playerCount");
	}

	public int getTableId() {
		return tableId;
	}

	public long getFirstTurnId() {
		return firstTurnId;
	}

	public String getCards() {
		return cards;
	}

	public int getPlayerCount() {
		return playerCount;
	}
}
