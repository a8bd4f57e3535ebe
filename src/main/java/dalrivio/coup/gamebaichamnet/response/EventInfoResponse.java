package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class EventInfoResponse {
	public EventInfoResponse() {
	}
	public EventInfoResponse(Message m) {
	}
}
