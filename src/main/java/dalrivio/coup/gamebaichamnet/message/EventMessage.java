package dalrivio.coup.gamebaichamnet.message;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * Reply 1110. A player of the table is ready. Absent keys leave the defaults.
 */
public class EventMessage {

	private long playerId;

	public EventMessage(Message m) {
		if (m.has("playerId")) playerId = m.getLong("playerId");
	}

	public long getPlayerId() {
		return playerId;
	}
}
