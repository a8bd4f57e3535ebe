package dalrivio.coup.gamebaichamnet.model;

import dalrivio.coup.gamebaichamnet.data.Message;

public class NewsCategory {
	public NewsCategory() {
	}
	public NewsCategory(Message m) {
	}
}
