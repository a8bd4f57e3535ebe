package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One room. (row of 1107 rooms) Absent keys leave the defaults.
 */
public class RoomEntry {

	private int id;
	private int playerCount;
	private long bet;
	private int capacity;

	public RoomEntry(Message m) {
		if (m.has("id")) id = m.getInt("id");
		if (m.has("playerCount")) playerCount = m.getInt("playerCount");
		if (m.has("bet")) bet = m.getLong("bet");
		if (m.has("capacity")) capacity = m.getInt("capacity");
	}

	public int getId() {
		return id;
	}

	public int getPlayerCount() {
		return playerCount;
	}

	public long getBet() {
		return bet;
	}

	public int getCapacity() {
		return capacity;
	}
}
