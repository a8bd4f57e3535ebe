package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

public class Player {
	public Player() {
	}
	public Player(Message m) {
	}
}
