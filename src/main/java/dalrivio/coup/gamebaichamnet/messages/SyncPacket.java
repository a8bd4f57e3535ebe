package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2016. The answer to a purchase check. Absent keys leave the defaults.
 */
public class SyncPacket {

	private int status;
	private String key = "";
	private String token = "";
	private String message = "";

	public SyncPacket(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("key")) key = m.getString("key");
		if (m.has("token")) token = m.getString("token");
		if (m.has("message")) message = m.getString("message");
	}

	public int getStatus() {
		return status;
	}

	public String getKey() {
		return key;
	}

	public String getToken() {
		return token;
	}

	public String getMessage() {
		return message;
	}
}
