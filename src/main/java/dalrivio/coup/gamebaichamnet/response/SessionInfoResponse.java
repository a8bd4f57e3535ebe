package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class SessionInfoResponse {
	public SessionInfoResponse() {
	}
	public SessionInfoResponse(Message m) {
	}
}
