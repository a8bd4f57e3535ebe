package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1997. The answer to a security switch. Absent keys leave the defaults.
 */
public class ToggleMessage {

	private boolean on;
	private String message = "";

	public ToggleMessage(Message m) {
		if (m.has("on")) on = m.getBoolean("on");
		if (m.has("message")) message = m.getString("message");
	}

	public boolean isOn() {
		return on;
	}

	public String getMessage() {
		return message;
	}
}
