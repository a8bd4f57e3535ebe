package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

public class Mission {
	public Mission() {
	}
	public Mission(Message m) {
	}
}
