package dalrivio.coup.gamebaichamnet.data;

import dalrivio.coup.gamebaichamnet.data.Message;

/**
 * One shop history row. (shop history row) Absent keys leave the defaults.
 */
public class HistoryEntry {

	private String time = "";
	private int title;
	private int amount;
	private int status;
	private String description = "";
	private String topLine = "";
	private String bottomLine = "";
	private int platform;

	public HistoryEntry(Message m) {
		if (m.has("time")) time = m.getString("time");
		if (m.has("title")) title = m.getInt("title");
		if (m.has("amount")) amount = m.getInt("amount");
		if (m.has("status")) status = m.getInt("status");
		if (m.has("description")) description = m.getString("description");
		if (m.has("topLine")) topLine = m.getString("topLine");
		if (m.has("bottomLine")) bottomLine = m.getString("bottomLine");
		if (m.has("platform")) platform = m.getInt("platform");
	}

	public String getTime() {
		return time;
	}

	public int getTitle() {
		return title;
	}

	public int getAmount() {
		return amount;
	}

	public int getStatus() {
		return status;
	}

	public String getDescription() {
		return description;
	}

	public String getTopLine() {
		return topLine;
	}

	public String getBottomLine() {
		return bottomLine;
	}

	public int getPlatform() {
		return platform;
	}
}
