package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2027. The answer to a Facebook link. Absent keys leave the defaults.
 */
public class FacebookLinkResponse {

	private String message = "";
	private int status;

	public FacebookLinkResponse(Message m) {
		if (m.has("message")) message = m.getString("message");
		if (m.has("status")) status = m.getInt("status");
	}

	public String getMessage() {
		return message;
	}

	public int getStatus() {
		return status;
	}
}
