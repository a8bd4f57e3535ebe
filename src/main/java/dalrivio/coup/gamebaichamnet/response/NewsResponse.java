package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class NewsResponse {
	public NewsResponse() {
	}
	public NewsResponse(Message m) {
	}
}
