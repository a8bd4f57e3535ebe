package dalrivio.coup.gamebaichamnet.net.data;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RoomInfo {
	public RoomInfo() {
	}
	public RoomInfo(Message m) {
	}
}
