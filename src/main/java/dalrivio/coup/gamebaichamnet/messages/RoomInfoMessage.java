package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RoomInfoMessage {
	public RoomInfoMessage() {
	}
	public RoomInfoMessage(Message m) {
	}
}
