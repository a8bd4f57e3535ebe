package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

public class ChatEntry {
	public ChatEntry() {
	}
	public ChatEntry(Message m) {
	}
}
