package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RoomSnapshot {
	public RoomSnapshot() {
	}
	public RoomSnapshot(Message m) {
	}
}
