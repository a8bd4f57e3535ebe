package dalrivio.coup.gamebaichamnet.protocol;

import dalrivio.coup.gamebaichamnet.data.Message;

public class Banker {
	public Banker() {
	}
	public Banker(Message m) {
	}
}
