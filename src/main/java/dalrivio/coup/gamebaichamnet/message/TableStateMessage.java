package dalrivio.coup.gamebaichamnet.message;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 1201. One page of the table list of a room. Absent keys leave the defaults.
 */
public class TableStateMessage {

	private boolean success;
	private int roomCode;
	private String roomName = "";
	private String roomOwner = "";
	private int roomMode;
	private int roomLevel;
	private boolean roomLocked;
	private long roomBet;
	private int pageCount;
	private int maxRoom;
	private Vector<RoomSnapshot> rooms = new Vector<RoomSnapshot>();
	private int currentPage;

	public TableStateMessage(Message m) {
		if (m.has("success")) success = m.getBoolean("success");
		if (m.has("a10")) roomCode = m.getInt("a10");
		if (m.has("roomName")) roomName = m.getString("roomName");
		if (m.has("roomOwner")) roomOwner = m.getString("roomOwner");
		if (m.has("roomMode")) roomMode = m.getInt("roomMode");
		if (m.has("roomLevel")) roomLevel = m.getInt("roomLevel");
		if (m.has("roomLocked")) roomLocked = m.getBoolean("roomLocked");
		if (m.has("roomBet")) roomBet = m.getLong("roomBet");
		if (m.has("pageCount")) pageCount = m.getInt("pageCount");
		if (m.has("d4")) maxRoom = m.getInt("d4");
		if (m.has("rooms")) {
			MessageArray a = m.getArray("rooms");
			for (int i = 0; i < a.size(); i++) rooms.add(new RoomSnapshot(a.getMessage(i)));
		}
		if (m.has("currentPage")) currentPage = m.getInt("currentPage");
	}

	public boolean isSuccess() {
		return success;
	}

	public int getRoomCode() {
		return roomCode;
	}

	public String getRoomName() {
		return roomName;
	}

	public String getRoomOwner() {
		return roomOwner;
	}

	public int getRoomMode() {
		return roomMode;
	}

	public int getRoomLevel() {
		return roomLevel;
	}

	public boolean getRoomLocked() {
		return roomLocked;
	}

	public long getRoomBet() {
		return roomBet;
	}

	public int getPageCount() {
		return pageCount;
	}

	public int getMaxRoom() {
		return maxRoom;
	}

	public Vector<RoomSnapshot> getRooms() {
		return rooms;
	}

	public int getCurrentPage() {
		return currentPage;
	}
}
