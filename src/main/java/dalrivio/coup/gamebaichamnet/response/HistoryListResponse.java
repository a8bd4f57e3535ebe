package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class HistoryListResponse {
	public HistoryListResponse() {
	}
	public HistoryListResponse(Message m) {
	}
}
