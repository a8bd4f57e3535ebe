package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class EventListResponse {
	public EventListResponse() {
	}
	public EventListResponse(Message m) {
	}
}
