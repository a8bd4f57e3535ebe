package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class SyncPacket {
	public SyncPacket() {
	}
	public SyncPacket(Message m) {
	}
}
