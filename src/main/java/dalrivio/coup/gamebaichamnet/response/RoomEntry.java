package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RoomEntry {
	public RoomEntry() {
	}
	public RoomEntry(Message m) {
	}
}
