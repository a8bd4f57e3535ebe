package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 2001. The answer to a mailbox action. Absent keys leave the defaults.
 */
public class HistoryActionResponse {

	private int status;

	public HistoryActionResponse(Message m) {
		if (m.has("status")) status = m.getInt("status");
	}

	public int getStatus() {
		return status;
	}
}
