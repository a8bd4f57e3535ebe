package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

public class LoginResponse {
	public LoginResponse() {
	}
	public LoginResponse(Message m) {
	}
}
