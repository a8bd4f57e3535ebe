package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class JoinTableResponse {
	public JoinTableResponse() {
	}
	public JoinTableResponse(Message m) {
	}
}
