package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2000. A history list as JSON array text. Absent keys leave the defaults.
 */
public class TextMessage {

	private String text = "";

	public TextMessage(Message m) {
		if (m.has("text")) text = m.getString("text");
	}

	public String getText() {
		return text;
	}
}
