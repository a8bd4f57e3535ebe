package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

public class HeroChoice {
	public HeroChoice() {
	}
	public HeroChoice(Message m) {
	}
}
