package dalrivio.coup.gamebaichamnet.response;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One mail. (row of 2002 entries) Absent keys leave the defaults.
 */
public class HistoryEntry {

	private int id;
	private String title = "";
	private String content = "";
	private String time = "";
	private int status;
	private String sender = "";

	public HistoryEntry(Message m) {
		if (m.has("id")) id = m.getInt("id");
		if (m.has("title")) title = m.getString("title");
		if (m.has("content")) content = m.getString("content");
		if (m.has("time")) time = m.getString("time");
		if (m.has("status")) status = m.getInt("status");
		if (m.has("sender")) sender = m.getString("sender");
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}

	public int getStatus() {
		return status;
	}

	public String getSender() {
		return sender;
	}
}
