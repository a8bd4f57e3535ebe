package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.EventData;
import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;

/**
 * Reply 2039. The events. Absent keys leave the defaults.
 */
public class EventInfoResponse {

	private int status;
	private Vector<EventData> events = new Vector<EventData>();

	public EventInfoResponse(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("events")) {
			MessageArray a = m.getArray("events");
			for (int i = 0; i < a.size(); i++) events.add(new EventData(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<EventData> getEvents() {
		return events;
	}
}
