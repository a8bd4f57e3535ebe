package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class SetNicknameResponse {
	public SetNicknameResponse() {
	}
	public SetNicknameResponse(Message m) {
	}
}
