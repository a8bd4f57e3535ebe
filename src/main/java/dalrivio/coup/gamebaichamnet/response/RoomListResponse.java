package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 1107. The rooms of a game. Absent keys leave the defaults.
 */
public class RoomListResponse {

	private Vector<RoomEntry> rooms = new Vector<RoomEntry>();

	public RoomListResponse(Message m) {
		if (m.has("rooms")) {
			MessageArray a = m.getArray("rooms");
			for (int i = 0; i < a.size(); i++) rooms.add(new RoomEntry(a.getMessage(i)));
		}
	}

	public Vector<RoomEntry> getRooms() {
		return rooms;
	}
}
