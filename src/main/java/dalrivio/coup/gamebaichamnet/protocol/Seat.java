package dalrivio.coup.gamebaichamnet.protocol;

import dalrivio.coup.gamebaichamnet.data.Message;

public class Seat {
	public Seat() {
	}
	public Seat(Message m) {
	}
}
