package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One event. (row of 2039 events) Absent keys leave the defaults.
 */
public class EventData {

	private String imageUrl = "";
	private String title = "";
	private String description = "";

	public EventData(Message m) {
		if (m.has("imageUrl")) imageUrl = m.getString("imageUrl");
		if (m.has("title")) title = m.getString("title");
		if (m.has("description")) description = m.getString("description");
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}
}
