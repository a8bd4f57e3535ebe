package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One news title. (row of 99 newsItems) Absent keys leave the defaults.
 */
public class NewsItem {

	private String title = "";

	public NewsItem(Message m) {
		if (m.has("title")) title = m.getString("title");
	}

	public String getTitle() {
		return title;
	}
}
