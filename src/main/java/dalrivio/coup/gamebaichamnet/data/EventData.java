package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

public class EventData {
	public EventData() {
	}
	public EventData(Message m) {
	}
}
