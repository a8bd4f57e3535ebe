package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class GameStartResponse {
	public GameStartResponse() {
	}
	public GameStartResponse(Message m) {
	}
}
