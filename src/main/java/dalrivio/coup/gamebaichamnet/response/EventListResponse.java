package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.entity.Item;

/**
 * Reply 2028. The event items and the own progress. Absent keys leave the defaults.
 */
public class EventListResponse {

	private int status;
	private String info = "";
	private Vector<Item> items = new Vector<Item>();
	private int progress;

	public EventListResponse(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("info")) info = m.getString("info");
		if (m.has("items")) {
			MessageArray a = m.getArray("items");
			for (int i = 0; i < a.size(); i++) items.add(new Item(a.getMessage(i)));
		}
		if (m.has("progress")) progress = m.getInt("progress");
	}

	public int getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}

	public Vector<Item> getItems() {
		return items;
	}

	public int getProgress() {
		return progress;
	}
}
