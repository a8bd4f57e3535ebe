package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

public class SeatMessage {
	public SeatMessage() {
	}
	public SeatMessage(Message m) {
	}
}
