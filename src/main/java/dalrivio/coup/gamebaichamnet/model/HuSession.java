package dalrivio.coup.gamebaichamnet.model;

import dalrivio.coup.gamebaichamnet.data.Message;

public class HuSession {
	public HuSession() {
	}
	public HuSession(Message m) {
	}
}
