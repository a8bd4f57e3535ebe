package dalrivio.coup.gamebaichamnet.messages;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1995. A new gold score. Absent keys leave the defaults.
 */
public class ScoreMessage {

	private String message = "";
	private boolean ok;
	private long score;

	public ScoreMessage(Message m) {
		if (m.has("message")) message = m.getString("message");
		if (m.has("ok")) ok = m.getBoolean("ok");
		if (m.has("score")) score = m.getLong("score");
	}

	public String getMessage() {
		return message;
	}

	public boolean isOk() {
		return ok;
	}

	public long getScore() {
		return score;
	}
}
