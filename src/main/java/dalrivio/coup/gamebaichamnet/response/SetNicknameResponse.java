package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2004. The answer to a nickname change. Absent keys leave the defaults.
 */
public class SetNicknameResponse {

	private int status;
	private String message = "";

	public SetNicknameResponse(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("message")) message = m.getString("message");
	}

	public int getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}
}
