package dalrivio.coup.gamebaichamnet.response;

import java.util.Vector;

import dalrivio.coup.gamebaichamnet.data.Message;
import dalrivio.coup.gamebaichamnet.data.MessageArray;
import dalrivio.coup.gamebaichamnet.model.NewsCategory;

/**
 * Reply 2030. The news. Absent keys leave the defaults.
 */
public class NewsResponse {

	private int status;
	private Vector<NewsCategory> news = new Vector<NewsCategory>();

	public NewsResponse(Message m) {
		if (m.has("status")) status = m.getInt("status");
		if (m.has("news")) {
			MessageArray a = m.getArray("news");
			for (int i = 0; i < a.size(); i++) news.add(new NewsCategory(a.getMessage(i)));
		}
	}

	public int getStatus() {
		return status;
	}

	public Vector<NewsCategory> getNews() {
		return news;
	}
}
