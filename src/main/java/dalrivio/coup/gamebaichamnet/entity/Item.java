package dalrivio.coup.gamebaichamnet.entity;

import dalrivio.coup.gamebaichamnet.data.Message;

public class Item {
	public Item() {
	}
	public Item(Message m) {
	}
}
