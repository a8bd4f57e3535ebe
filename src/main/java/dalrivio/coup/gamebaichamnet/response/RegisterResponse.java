package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class RegisterResponse {
	public RegisterResponse() {
	}
	public RegisterResponse(Message m) {
	}
}
