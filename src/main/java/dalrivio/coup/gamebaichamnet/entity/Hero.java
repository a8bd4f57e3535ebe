package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

public class Hero {
	public Hero() {
	}
	public Hero(Message m) {
	}
}
