package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class NewsItem {
	public NewsItem() {
	}
	public NewsItem(Message m) {
	}
}
