package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2010. A help text to show. Absent keys leave the defaults.
 */
public class PopupMessage {

	private boolean show;
	private String data = "";

	public PopupMessage(Message m) {
		if (m.has("show")) show = m.getBoolean("show");
		if (m.has("data")) data = m.getString("data");
	}

	public boolean isShow() {
		return show;
	}

	public String getData() {
		return data;
	}
}
