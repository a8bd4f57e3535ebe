package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

public class Achievement {
	public Achievement() {
	}
	public Achievement(Message m) {
	}
}
