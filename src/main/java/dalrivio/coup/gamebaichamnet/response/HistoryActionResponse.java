package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class HistoryActionResponse {
	public HistoryActionResponse() {
	}
	public HistoryActionResponse(Message m) {
	}
}
