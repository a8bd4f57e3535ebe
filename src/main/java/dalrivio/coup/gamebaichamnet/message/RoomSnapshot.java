package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One table of the list. (row of 1201 rooms) Absent keys leave the defaults.
 */
public class RoomSnapshot {

	private int minBet;
	private boolean playing;
	private int playSize;
	private long roomId;
	private int capacity;
	private int roomPosition;

	public RoomSnapshot(Message m) {
		if (m.has("minBet")) minBet = m.getInt("minBet");
		if (m.has("playing")) playing = m.getBoolean("playing");
		if (m.has("playSize")) playSize = m.getInt("playSize");
		if (m.has("roomId")) roomId = m.getLong("roomId");
		if (m.has("capacity")) capacity = m.getInt("capacity");
		if (m.has("roomPosition")) roomPosition = m.getInt("roomPosition");
	}

	public int getMinBet() {
		return minBet;
	}

	public boolean isPlaying() {
		return playing;
	}

	public int getPlaySize() {
		return playSize;
	}

	public long getRoomId() {
		return roomId;
	}

	public int getCapacity() {
		return capacity;
	}

	public int getRoomPosition() {
		return roomPosition;
	}
}
