package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2024. The answer to a mission reward. Absent keys leave the defaults.
 */
public class QuestRewardResponse {

	private String message = "";
	private int status;

	public QuestRewardResponse(Message m) {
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
