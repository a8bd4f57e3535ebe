package dalrivio.coup.gamebaichamnet.model;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One news article. (row of 2030 news items) Absent keys leave the defaults.
 */
public class ProductInfo {

	private String imageUrl = "";
	private String title = "";
	private String description = "";
	private String content = "";
	private String date = "";

	public ProductInfo(Message m) {
		if (m.has("imageUrl")) imageUrl = m.getString("imageUrl");
		if (m.has("title")) title = m.getString("title");
		if (m.has("description")) description = m.getString("description");
		if (m.has("content")) content = m.getString("content");
		if (m.has("date")) date = m.getString("date");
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

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}
}
