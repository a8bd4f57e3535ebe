package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1998. A security state. Absent keys leave the defaults.
 */
public class StateMessage {

	private int state;
	private String message = "";

	public StateMessage(Message m) {
		if (m.has("state")) state = m.getInt("state");
		if (m.has("message")) message = m.getString("message");
	}

	public int getState() {
		return state;
	}

	public String getMessage() {
		return message;
	}
}
